#!/usr/bin/env bash
# Unpacks the AAR libraries (classes into target/classes, resources beside them) and runs
# Debian's aapt over the app's and the libraries' resources: R classes and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")"
T=target
mkdir -p "$T/classes" "$T/aar-unpacked" "$T/generated-sources/r"
extra=()
res=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-unpacked/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$(realpath "../../aar/$name.aar")")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && (cd "$T/classes" && jar xf "$(realpath "../../$j")")
    done
    rm -f "$T/classes/META-INF/MANIFEST.MF"
    if [ -d "$dir/res/values" ]; then
      for f in "$dir"/res/values*/*.xml; do
        sed -i -E 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' "$f"
        perl -0pi -e 's/(<declare-styleable.*?<\/declare-styleable>)/my $s=$1; $s =~ s{<attr\s+format="[^"]*"\s+(name="android:)}{<attr $1}g; $s =~ s{(<attr name="android:[^"]*")\s+format="[^"]*"}{$1}g; $s/gse' "$f"
      done
    fi
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")"
