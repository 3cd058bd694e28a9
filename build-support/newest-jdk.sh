#!/usr/bin/env bash
# Prints the home of the newest JDK under /usr/lib/jvm (by its release file), else of the java on PATH.
# The test JVM needs JDK 21+: Places (served only as 6.x) calls java.lang.MatchException.
for d in /usr/lib/jvm/*/; do
  v=$(sed -n 's/^JAVA_VERSION="\([0-9]*\).*/\1/p' "$d/release" 2>/dev/null)
  [ -x "$d/bin/java" ] && echo "${v:-0} ${d%/}"
done | sort -n | tail -1 | cut -d' ' -f2- | grep . || dirname "$(dirname "$(readlink -f "$(command -v java)")")"
