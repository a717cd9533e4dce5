#!/usr/bin/env bash
# Run by exec-maven-plugin at generate-sources (see pom.xml); argument: <target dir>.
# Maven resolves AARs but puts none on a class path; maven-dependency-plugin lists them in
# <target>/aars-main.txt (compile+runtime) and <target>/aars-test.txt (test), and this script
# 1. unpacks each AAR's classes.jar (and libs/*.jar) into target/classes (test AARs such as
#    androidx.test:monitor into target/test-classes), so javac, kotlinc and surefire see them;
# 2. links the app's res/ with every main AAR's res/ in ONE aapt (v1) run against Debian's
#    framework-res.apk -> <target>/resources.ap_ (Robolectric reads it, see
#    src/test/resources/com/android/tools/test_config.properties), generating an R class for
#    the app and, via --extra-packages, for each AAR's package (androidx.core.R, ...), all with
#    the ids that are in resources.ap_, into <target>/generated-sources/r (a source root added by
#    build-helper-maven-plugin: the R.java files are new on every run, so javac recompiles the
#    app's classes, which inline the R ids, whenever resources change).
set -euo pipefail
target=${1:-target}
framework=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
  echo "android-res.sh: needs Debian's aapt and android-framework-res" \
       "(apt-get install -y aapt android-framework-res)" >&2
  exit 1
fi

work=$target/aar-work
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

res_args=()
packages=()
i=0
unpack() { # <aar> <classes dir> <main|test>
  i=$((i + 1))
  local dir=$work/$i-$(basename "$1" .aar)
  mkdir -p "$dir"
  unzip -q -o "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
  done
  [ "$3" = main ] || return 0
  local pkg
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  # grantor's and qmui's styles need AppCompat, and support-compat's res repeats androidx.core's:
  # their classes only.
  case "$pkg" in com.github.dfqin.grantor|android.support.compat|com.qmuiteam.qmui) return 0 ;; esac
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
  if [ -d "$dir/res" ]; then
    # aapt v1 knows <item type="id" name="x"/> but not the short form <id name="x"/>.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -e 's/<id /<item type="id" /g' -e 's#</id>#</item>#g' {} +
    res_args+=(-S "$dir/res")
  fi
}
IFS=: read -r -a main_aars < <(cat "$target/aars-main.txt"; echo)
IFS=: read -r -a test_aars < <(cat "$target/aars-test.txt"; echo)
for aar in "${main_aars[@]}"; do unpack "$aar" "$target/classes" main; done
for aar in "${test_aars[@]}"; do unpack "$aar" "$target/test-classes" test; done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" \
  -A src/main/assets \
  -I "$framework" \
  ${extra:+--extra-packages "$extra"} \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"
