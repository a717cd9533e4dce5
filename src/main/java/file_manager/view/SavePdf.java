/*
 * Stamps a signature bitmap onto one page of an existing PDF and writes the result to a new file,
 * using the com.lowagie PdfReader and PdfStamper classes. Callers build it with the input and
 * output paths, then call the setters before addText, which reads those fields directly. addText
 * checks its inputs, sizes and places the image, and closes the stamper to write the file. It
 * returns false on any failure. Bitmap2Bytes supplies the PNG bytes that addText turns into an
 * Image.
 */
package file_manager.view;

import android.graphics.Bitmap;
import android.util.Log;

import com.lowagie.text.Element;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SavePdf {
	private static final String TAG = "SavePdf";
	
	String inPath,outPath; // 源文件地址,输出文件地址
	private Bitmap bitmap; // 签名相关
	private int pageNum; // 页码
	private float density; // 分辨率
	private float scale; // 拖动缩放比例
	/**
	 * 上面四个参数需在调用addText()前设置
	 */
	float widthScale, heightScale;// 宽,高的缩放比例
	
	/**
	 * widthScale and heightScale are fractions of the page size that addText multiplies into the
	 * image position. For example, 0.5 on a 600-point-wide page puts posX at 300.
	 */
	public void setWidthScale(float widthScale) {
		this.widthScale = widthScale;
	}

	public void setHeightScale(float heightScale) {
		this.heightScale = heightScale;
	}

	/**
	 * @param inPath 源文件路径
	 * @param outPath 输出文件路径
	 */
	public SavePdf(String inPath,String outPath) {
		super();
		this.inPath=inPath;
		this.outPath=outPath;
	}
	
	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setDensity(float density) {
		this.density = density;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}
	
	/**
	 * 加入签名图片到pdf
	 */
	public boolean addText() {
		Log.d(TAG, "=== 开始保存PDF ===");
		Log.d(TAG, "输入路径: " + inPath);
		Log.d(TAG, "输出路径: " + outPath);
		Log.d(TAG, "页码: " + pageNum);
		Log.d(TAG, "缩放比例: " + scale + ", 密度: " + density);
		Log.d(TAG, "宽高缩放: " + widthScale + ", " + heightScale);
		
		// 检查输入文件是否存在
		File inputFile = new File(inPath);
		// The input file and bitmap are checked before any PDF object is opened, so these early
		// returns leave nothing to close.
		if (!inputFile.exists()) {
			Log.e(TAG, "输入文件不存在: " + inPath);
			return false;
		}
		Log.d(TAG, "输入文件存在，大小: " + inputFile.length() + " bytes");
		
		// 检查bitmap是否为null
		if (bitmap == null) {
			Log.e(TAG, "Bitmap为null，无法保存");
			return false;
		}
		Log.d(TAG, "Bitmap大小: " + bitmap.getWidth() + "x" + bitmap.getHeight());
		
		PdfStamper stamper = null;
		FileOutputStream outst = null;
		PdfReader reader = null;
		
		try {
			//设置源文件地址，读取pdf
		    Log.d(TAG, "步骤1: 创建PdfReader...");
			reader = new PdfReader(inPath, "PDF".getBytes());
			int pageCount = reader.getNumberOfPages();
			Log.d(TAG, "PDF总页数: " + pageCount);
			
			// Pages are numbered from 1, as PdfReader expects. A pageNum left at its default of 0
			// fails here.
			if (pageNum < 1 || pageNum > pageCount) {
			    Log.e(TAG, "页码超出范围: " + pageNum + ", 总页数: " + pageCount);
			    return false;
			}
			
			Log.d(TAG, "步骤2: 创建输出文件流...");
		    // 保证输出目录存在
		    File outFile = new File(outPath);
		    // getParentFile returns null for a bare file name, so mkdirs is only tried when a
		    // directory part exists.
		    File parent = outFile.getParentFile();
		    if (parent != null && !parent.exists()) {
		        boolean created = parent.mkdirs();
		        Log.d(TAG, "创建输出目录: " + parent.getPath() + ", 结果: " + created);
		    }
			//关闭时保存文件
			outst =new FileOutputStream(outPath);
			Log.d(TAG, "输出文件流创建成功");
			
			//创建PDFStamper
			Log.d(TAG, "步骤3: 创建PdfStamper...");
			stamper  =new PdfStamper(reader, outst);
			Log.d(TAG, "PdfStamper创建成功");
			
			//获取所修改的PDF页面
			Log.d(TAG, "步骤4: 获取页面内容...");
			// Over-content is drawn above the page's existing content, so the signature is not
			// hidden under it.
			PdfContentByte content=stamper.getOverContent(pageNum);//页码
			Log.d(TAG, "页面内容获取成功");
			
			//转换签名图片
			Log.d(TAG, "步骤5: 转换Bitmap为字节数组...");
			byte[] bytes  =Bitmap2Bytes(bitmap); //将bitmap转为byte[]
			Log.d(TAG, "Bitmap转换完成，字节数组大小: " + bytes.length);
			
			//创建Image对象
			Log.d(TAG, "步骤6: 创建Image对象...");
			Image image  =Image.getInstance(bytes); 
			Log.d(TAG, "Image对象创建成功");
			
			//读取页面大小
			Log.d(TAG, "步骤7: 获取页面尺寸...");
			Rectangle pageSize= reader.getPageSize(pageNum);
			Log.d(TAG, "页面尺寸: " + pageSize.getWidth() + "x" + pageSize.getHeight());
			
			//设置居中对齐
			Log.d(TAG, "步骤8: 设置图片属性...");
			image.setAlignment(Element.ALIGN_CENTER);
			
			//设置图片的绝对宽高
			float width = (density*363/2)/scale * pageSize.getWidth()/(bitmap.getWidth()/2);//签名图片宽度除scale是签名缩放未放大前的真实图片宽度
			// Uses the page width rather than the height, so width and height always keep the
			// 363:557 ratio. With the numbers above, height is 557*600/363 ≈ 920.7.
			float height = (density*557/2)/scale * pageSize.getWidth()/(bitmap.getWidth()/2);//签名图片高度除scale是签名缩放未放大前的真实图片高度
			Log.d(TAG, "计算后的图片尺寸: " + width + "x" + height);
			image.scaleAbsolute(width, height);
					
			//位置 按比例进行还原
			float posX =pageSize.getWidth()*widthScale;
			// setAbsolutePosition places the image's lower-left corner, and PDF y grows upward
			// from the page bottom. A heightScale of 0 therefore puts the image at the bottom
			// edge.
			float posY = pageSize.getHeight()*heightScale;
			Log.d(TAG, "图片位置: (" + posX + ", " + posY + ")");
			image.setAbsolutePosition(posX, posY);

			Log.d(TAG, "步骤9: 添加图片到PDF...");
			content.addImage(image);
			Log.d(TAG, "图片添加成功");
			
			Log.d(TAG, "步骤10: 关闭PdfStamper（保存文件）...");
			// Closing the stamper is what writes the stamped PDF to outst. Setting it to null
			// keeps the later cleanup from closing it again.
			stamper.close();
			// 已关闭，finally中不再重复关闭
			stamper = null;
			Log.d(TAG, "PdfStamper关闭成功");
			
			// 验证输出文件
			File outputFile = new File(outPath);
			if (outputFile.exists()) {
				Log.d(TAG, "保存成功！输出文件大小: " + outputFile.length() + " bytes");
			} else {
				Log.e(TAG, "保存失败！输出文件不存在");
				return false;
			}
			
			Log.d(TAG, "=== PDF保存完成 ===");
			return true;
		} catch (Exception e) {
			Log.e(TAG, "保存PDF时发生异常", e);
			e.printStackTrace();
			// Each close has its own try, so one failing close does not skip the others. The
			// finally block below then runs too.
			if(stamper != null) {
				try {
					Log.d(TAG, "异常处理: 关闭PdfStamper...");
					stamper.close();
				} catch (Exception e1) {
					Log.e(TAG, "关闭PdfStamper时发生异常", e1);
					e1.printStackTrace();
				}
			}
			if(outst != null) {
				try {
					Log.d(TAG, "异常处理: 关闭输出流...");
					outst.close();
				} catch (IOException e1) {
					Log.e(TAG, "关闭输出流时发生异常", e1);
					e1.printStackTrace();
				}
			}
			if(reader != null) {
				try {
					Log.d(TAG, "异常处理: 关闭PdfReader...");
					reader.close();
				} catch (Exception e1) {
					Log.e(TAG, "关闭PdfReader时发生异常", e1);
					e1.printStackTrace();
				}
			}
			return false;
		} finally{
			// Runs on every exit, including the page-range return, and closes whatever is still
			// non-null.
			Log.d(TAG, "执行finally块，清理资源...");
			if(stamper != null) {
				try {
					Log.d(TAG, "Finally: 关闭PdfStamper...");
					stamper.close();
				} catch (Exception e) {
					Log.e(TAG, "Finally中关闭PdfStamper时发生异常", e);
					e.printStackTrace();
				}
			}
			
			if(outst != null) {
				try {
					Log.d(TAG, "Finally: 关闭输出流...");
					outst.close();
				} catch (IOException e) {
					Log.e(TAG, "Finally中关闭输出流时发生异常", e);
					e.printStackTrace();
				}
			}
			if(reader != null) {
				try {
					Log.d(TAG, "Finally: 关闭PdfReader...");
					reader.close();
				} catch (Exception e) {
					Log.e(TAG, "Finally中关闭PdfReader时发生异常", e);
					e.printStackTrace();
				}
			}
			Log.d(TAG, "资源清理完成");
		}
	}
	
	// bitmap转为PNG字节数组
	public byte[] Bitmap2Bytes(Bitmap bitmap){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless and keeps the bitmap's transparency, so the quality value of 100 has no
		// effect on the bytes.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}
}
