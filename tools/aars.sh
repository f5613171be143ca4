#!/usr/bin/env bash
# Makes the project's AAR dependencies usable by Maven and aapt. Run from the project root before
# Maven builds: it lists the dependency tree, downloads every artifact whose POM says
# <packaging>aar</packaging> (from a temporary POM outside the project), unpacks each one to
# build/aars/<group>_<artifact>/ and stores its classes.jar as <artifact>-<version>.jar beside the
# .aar in the local repository, which .mvn/aar-type puts on the class path.
set -euo pipefail
cd "$(dirname "$0")/.."
repo=$(mvn -B -q help:evaluate -Dexpression=settings.localRepository -DforceStdout | sed "s/\x1b\[[0-9;]*m//g")
tmp=$(mktemp -d)
trap 'rm -rf "$tmp"' EXIT
mvn -B -q org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree -DoutputFile="$tmp/tree.txt" -DoutputType=text
python3 - "$repo" "$tmp" <<'PY'
import os, re, sys
repo, tmp = sys.argv[1], sys.argv[2]
aars = set()
for line in open(os.path.join(tmp, "tree.txt")):
    m = re.search(r"([\w.\-]+):([\w.\-]+):(?:jar|aar|pom):([\w.\-]+)", line)
    if not m:
        continue
    g, a, v = m.groups()
    pom = os.path.join(repo, g.replace(".", "/"), a, v, f"{a}-{v}.pom")
    if os.path.exists(pom) and "<packaging>aar</packaging>" in open(pom, encoding="utf-8", errors="replace").read():
        aars.add((g, a, v))
deps = "\n".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type>"
                 "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
                 for g, a, v in sorted(aars))
open(os.path.join(tmp, "pom.xml"), "w").write(f"""<project><modelVersion>4.0.0</modelVersion><groupId>tmp</groupId>
<artifactId>aars</artifactId><version>1</version><dependencies>{deps}</dependencies></project>""")
open(os.path.join(tmp, "aars.txt"), "w").write("".join(f"{g} {a} {v}\n" for g, a, v in sorted(aars)))
PY
(cd "$tmp" && mvn -B -q org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve >/dev/null)
rm -rf build/aars
mkdir -p build/aars
while read -r g a v; do
  dir="$repo/${g//.//}/$a/$v"
  out="build/aars/${g}_${a}"
  mkdir -p "$out"
  unzip -q -o "$dir/$a-$v.aar" -d "$out"
  if [ -f "$out/classes.jar" ]; then
    cp "$out/classes.jar" "$dir/$a-$v.jar"
  else
    (cd "$tmp" && rm -rf empty && mkdir empty && jar cf "$dir/$a-$v.jar" -C empty .)
  fi
  # Debian's aapt (API 29) reads neither <id name=...> nor androidx.core's android:lStar.
  for values in "$out"/res/values*/*.xml; do
    [ -f "$values" ] || continue
    sed -i -e 's/<id name=/<item type="id" name=/g' -e '/<attr name="android:lStar"\/>/d' "$values"
  done
done < "$tmp/aars.txt"
