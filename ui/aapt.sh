#!/usr/bin/env bash
# Links the project's resources, the stand-ins' and every AAR's with Debian's aapt: writes R.java for
# the project's package and each library package into target/generated-sources/r, and packs
# target/resources.ap_ for Robolectric.
set -euo pipefail
module=$1
aars=$module/../libs/target/aar
gen=$module/target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
args=(-S "$module/src/main/res")
[ -d "$module/../stubs/src/main/res" ] && args+=(-S "$module/../stubs/src/main/res")
packages=()
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
# packages of the stand-ins whose code reads R
packages+=(com.baijiayun.livebase)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$module/src/main/AndroidManifest.xml" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$gen" -F "$module/target/resources.ap_"
