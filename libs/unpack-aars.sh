#!/usr/bin/env bash
# Unzips each AAR that copy-dependencies put in target/aars: its classes (and inner jars) into
# target/classes, its resources and manifest into target/aar/<name> for ui's aapt step. Debian's
# aapt is older than these resources, so three forms it can't read are rewritten on the way.
set -euo pipefail
target=$1
rm -rf "$target/aar"
mkdir -p "$target/aar" "$target/classes"
for aar in "$target"/aars/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  # SmartRefreshLayout's kernel is built on the support library: its classes are pointed at
  # androidx, as Jetifier does in an Android build.
  case "$(basename "$aar")" in refresh-layout-kernel-*)
    java -jar "$target/tools/jarjar.jar" process "$(dirname "$0")/jetify-rules.txt" "$dir/classes.jar" "$dir/jetified.jar"
    mv "$dir/jetified.jar" "$dir/classes.jar" ;;
  esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/(<attr name="android:[A-Za-z_]+") format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' {} +
    find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
done
