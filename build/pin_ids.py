#!/usr/bin/env python3
"""Writes a public.xml that pins each resource present in the given res folders to the id
the given R.java holds, so that aapt assigns exactly those numbers.

usage: pin_ids.py R.java out/public.xml res_dir [res_dir ...]
"""
import os, re, sys
import xml.etree.ElementTree as ET

ARRAYS = {"string-array": "array", "integer-array": "array"}


def read_r(path):
    ids, kind = {}, None
    for line in open(path, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+);", line)
        if m and kind != "styleable":
            ids[(kind, m.group(1))] = m.group(2)
    return ids


def present(res_dirs):
    """(type, name) of every resource in the folders, with the name as aapt knows it."""
    found = set()
    for res in res_dirs:
        for folder in sorted(os.listdir(res)):
            kind = folder.split("-")[0]
            for file in sorted(os.listdir(os.path.join(res, folder))):
                if kind != "values":
                    found.add((kind, file.split(".")[0]))
                if not file.endswith(".xml"):
                    continue
                root = ET.parse(os.path.join(res, folder, file)).getroot()
                for el in root.iter():
                    found.update(("id", v[5:]) for v in el.attrib.values() if v.startswith("@+id/"))
                    if kind == "values" and el.get("name") and el.tag != "declare-styleable":
                        tag = el.get("type") if el.tag == "item" else el.tag
                        if el.tag in ("enum", "flag"):
                            tag = "id"  # aapt makes an id of each enum or flag name
                        if tag:
                            found.add((ARRAYS.get(tag, tag), el.get("name")))
    return found


def main():
    r_java, out, res_dirs = sys.argv[1], sys.argv[2], sys.argv[3:]
    ids = read_r(r_java)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for kind, name in sorted(present(res_dirs)):
        rid = ids.get((kind, name.replace(".", "_")))
        if rid is None:
            continue
        if kind == "id":
            lines.append('  <item type="id" name="%s"/>' % name)
        lines.append('  <public type="%s" name="%s" id="%s"/>' % (kind, name, rid))
    lines.append("</resources>")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


if __name__ == "__main__":
    main()
