#!/usr/bin/env bash
# Builds what the Android Gradle plugin would, with Debian's aapt2 (run by Maven in generate-sources):
# unpacks each AAR that pom.xml copied to target/aar, puts its classes on the class path (test AARs on the
# test class path), compiles its res/ and the app's, links them all into target/app.ap_ and writes one R
# class for each library package from the linked symbol table. The app's R, and those of androidx.drawerlayout
# and androidx.recyclerview, are committed and pinned by res/values/public.xml, so none is written for them.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar-x" "$T/res-flat" "$T/classes" "$T/test-classes"
rm -rf "$T/generated-sources/r"

libs=()
for aar in "$T"/aar/main/*.aar "$T"/aar/test/*.aar; do
  n=$(basename "$aar" .aar)
  d="$T/aar-x/$n"
  case "$aar" in */test/*) out="$T/test-classes" ;; *) out="$T/classes" ;; esac
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
    done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    z="$T/res-flat/$n.zip"
    if [ ! -f "$z" ]; then aapt2 compile --dir "$d/res" -o "$z"; fi
    libs+=("$z")
  fi
done

aapt2 compile --dir src/main/res -o "$T/res-flat/app.zip"
aapt2 link -o "$T/app.ap_" -I "$FW" --manifest src/main/AndroidManifest.xml \
  --output-text-symbols "$T/R.txt" --auto-add-overlay "${libs[@]}" -R "$T/res-flat/app.zip"

# One R class a library package, with the symbols of that package's R.txt and the values linked above.
declare -A files
for d in "$T"/aar-x/*; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  case "$pkg" in androidx.drawerlayout|androidx.recyclerview|com.dalvirio.vision016sacco) continue ;; esac
  if [ -s "$d/R.txt" ]; then files[$pkg]="${files[$pkg]:-} $d/R.txt"; fi
done
for pkg in "${!files[@]}"; do
  java="$T/generated-sources/r/${pkg//.//}/R.java"
  mkdir -p "$(dirname "$java")"
  # shellcheck disable=SC2086
  sort -u -k2,2 -k3,3 ${files[$pkg]} | awk -v pkg="$pkg" '
    NR == FNR { key = $2 " " $3; $1 = $2 = $3 = ""; value[key] = substr($0, 4); next }
    FNR == 1 { print "package " pkg ";\n\npublic final class R {" }
    ($2 " " $3) in value {
      if ($2 != type) { if (type != "") print "  }"; type = $2; print "  public static final class " type " {" }
      print "    public static final " $1 " " $3 " = " value[$2 " " $3] ";"
    }
    END { if (type != "") print "  }"; print "}" }
  ' "$T/R.txt" - > "$java"
done
