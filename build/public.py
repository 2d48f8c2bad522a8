"""Writes res/values/public.xml: each resource that res/ defines, pinned to the value R.java gives it."""
import os, re, sys

r_java, res = sys.argv[1], sys.argv[2]
values = {}
kind = None
for line in open(r_java, encoding="utf-8"):
    m = re.match(r"\s*public static final class (\w+)", line)
    if m:
        kind = m.group(1)
    m = re.match(r"\s*public static final int (\w+)\s*=\s*(\d+);", line)
    if m and kind != "styleable":
        values[(kind, m.group(1))] = int(m.group(2))

defined = {}
for folder in os.listdir(res):
    kind = folder.split("-")[0]
    for name in os.listdir(os.path.join(res, folder)):
        path = os.path.join(res, folder, name)
        if kind != "values":
            defined[(kind, name.split(".")[0])] = name.split(".")[0]
        if name.endswith(".xml") and name != "public.xml":
            text = open(path, encoding="utf-8").read()
            for m in re.finditer(r"@\+id/(\w+)", text):
                defined[("id", m.group(1))] = m.group(1)
            if kind == "values":
                for m in re.finditer(r"<(string|color|dimen|style|attr|item|string-array|integer-array|array|bool|integer|plurals|declare-styleable)\b([^>]*)>", text):
                    tag, attrs = m.groups()
                    n = re.search(r'\bname="([^"]+)"', attrs)
                    if not n:
                        continue
                    t = re.search(r'\btype="(\w+)"', attrs)
                    tag = t.group(1) if t else {"string-array": "array", "integer-array": "array"}.get(tag, tag)
                    defined[(tag, n.group(1).replace(".", "_"))] = n.group(1)

lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
for (kind, name), value in sorted(values.items(), key=lambda kv: kv[1]):
    if (kind, name) in defined:
        lines.append(f'  <public type="{kind}" name="{defined[(kind, name)]}" id="0x{value:08x}"/>')
lines.append("</resources>")
text = "\n".join(lines) + "\n"
out = os.path.join(res, "values", "public.xml")
if not os.path.exists(out) or open(out, encoding="utf-8").read() != text:
    open(out, "w", encoding="utf-8").write(text)
