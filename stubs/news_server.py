#!/usr/bin/env python3
"""Stand-in for the game site's article server, which can't be had here: serves the articles of
articles.tsv (list, detail, comment) and the placeholder pictures of img/.
Run: python3 stubs/news_server.py PORT (0: any free port); it prints its address."""
import csv, json, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "articles.tsv"), encoding="utf-8") as f:
    ARTICLES = [{k: v for k, v in row.items() if v} for row in csv.DictReader(f, delimiter="\t")]


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        found = [a for a in ARTICLES if all(a.get(k) == v for k, v in parse_qsl(url.query))]
        img = os.path.join(HERE, "img", os.path.basename(url.path))
        if url.path == "/list":
            rows = [{k: a[k] for k in ("aid", "title", "shorttitle", "desc", "pubdate")} for a in found]
            for row, a in zip(rows, found):
                if "pic" in a:
                    row["litpic"] = "http://%s/img/%s" % (self.headers["Host"], a["pic"])
            self.send(rows)
        elif url.path == "/detail" and found:
            self.send({k: found[0][k] for k in ("aid", "title", "body")})
        elif url.path == "/comment":
            self.send([dict(zip(("username", "msg"), c.split(":"))) for a in found
                       for c in a.get("comments", "").split("|") if c])
        elif url.path.startswith("/img/") and os.path.isfile(img):
            with open(img, "rb") as f:
                self.send(f.read(), "image/png")
        else:
            self.send_error(404)

    def send(self, data, kind="application/json"):
        if not isinstance(data, bytes):
            data = json.dumps(data, ensure_ascii=False).encode()
        self.send_response(200)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    print("http://127.0.0.1:%d/" % server.server_port, flush=True)
    server.serve_forever()
