#!/usr/bin/env bash
# generate-sources step of the Maven build (run from the project root):
# 1. copies src/main/java to target/main-src without the files listed in tools/excluded.txt
#    (one path a line, relative to src/main/java; # starts a comment);
# 2. runs Debian's aapt over src/main/res and the unpacked AARs' resources (tools/aars.sh), writing
#    the R classes to target/generated-sources/r and the resource package to target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/main-src target/generated-sources/r
mkdir -p target/main-src target/generated-sources/r
cp -r src/main/java/. target/main-src/
while read -r path; do
  path="${path%%#*}"; path="${path%"${path##*[![:space:]]}"}"
  [ -n "$path" ] || continue
  if [ ! -e "target/main-src/$path" ]; then
    echo "tools/excluded.txt names a file that does not exist: $path" >&2
    exit 1
  fi
  rm "target/main-src/$path"
done < tools/excluded.txt

res=(-S src/main/res)
packages=com.beltaria.deku.DefaultSMS:com.beltaria.lib_smsmms_android
for aar in build/aars/*/; do
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res+=(-S "$aar/res")
  fi
  if [ -f "$aar/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_ \
  --extra-packages "$packages"
