#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that the pom copied to target/aar,
# puts their classes into target/classes, compiles their res and src/main/res with aapt2, links them
# against Debian's framework-res into target/resources.ap_ with every R class, and writes
# Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$1" && pwd)
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aar-unpacked" "$t/res-zips" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
zips=()
pkgs=(evvitra.cn.game com.pelridex.sdk com.qq.e com.mob.secverify)
for f in "$t"/aar/*.aar; do
  n=$(basename "$f" .aar)
  d=$t/aar-unpacked/$n
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$f" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$t/classes"; fi
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ -f "$t/res-zips/$n.zip" ] || aapt2 compile --dir "$d/res" -o "$t/res-zips/$n.zip"
    zips+=(-R "$t/res-zips/$n.zip")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
rm -f "$t/res-zips/app.zip"
aapt2 compile --dir "$base/src/main/res" -o "$t/res-zips/app.zip"
# The checked-in evvitra/cn/*/R.java files fix the ids of these resources of the app.
ids=$t/stable-ids.txt
for r in "$base"/src/main/java/evvitra/cn/*/R.java; do
  awk '/static final class/ { type = $5 }
       /static final int [A-Za-z_0-9]+ *= *0x/ { split($0, a, /[ =;]+/); for (i in a) if (a[i] == "int") { print type "/" a[i + 1] " = " a[i + 2] } }' "$r"
done | sed 's/^/cn.teldero.xingyunweather:/' | sort -u > "$ids"
assets=$base/src/main/assets
mkdir -p "$assets"
aapt2 link -o "$t/resources.ap_" -I "$fw" --manifest "$base/src/main/AndroidManifest.xml" \
  --java "$t/generated-sources/r" --auto-add-overlay --stable-ids "$ids" -A "$assets" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" "${zips[@]}" -R "$t/res-zips/app.zip"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_custom_package=cn.teldero.xingyunweather
PROPS
