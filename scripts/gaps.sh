#!/usr/bin/env bash
# Gap report: compiles every source file, build-excludes.txt ignored, and writes all
# compiler errors (uncapped) to target/gaps.txt, one "[ERROR] path:line message" a line.
#   Java:   every .java file, Kotlin as in the build (profile gaps-java, javac errors not fatal)
#   Kotlin: every .kt file, against every .java file (profile gaps-kt)
# The build itself is not touched: the next `mvn test` stages the listed sources again.
set -uo pipefail
cd "$(dirname "$0")/.."
mvn -B -Dkotlin.compiler.daemon=false -Dstyle.color=never -Pgaps-java compile > target/gaps-java.log 2>&1
mvn -B -Dkotlin.compiler.daemon=false -Dstyle.color=never -Pgaps-kt generate-sources kotlin:compile@compile > target/gaps-kt.log 2>&1
grep -hE '^\[ERROR\] (file://)?/.*\.(java|kt)' target/gaps-java.log target/gaps-kt.log \
  | sed -e 's#file://##' -e "s#$(pwd)/target/staged-src/#src/main/java/#" | awk '!seen[$0]++' > target/gaps.txt
echo "$(wc -l < target/gaps.txt) errors in $(cut -d' ' -f2 target/gaps.txt | sed -E 's/:.*//; s/:\[.*//' | sort -u | wc -l) files: target/gaps.txt"
