// Part of the backend stand-in (BackendServer): §7 orders, transit, complaints, ratings, uploads, and the back office's admin path.
package starlink.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import starlink.backend.BackendServer.Call;
import starlink.backend.BackendServer.Row;
import starlink.backend.BackendServer.Upload;

final class OrderApi {
    private final BackendServer server;

    OrderApi(BackendServer server) {
        this.server = server;
        server.route("/app/complain/uploadPhotos", this::uploadPhotos);
        server.route("/admin/order/advance", this::advance);
    }

    /** §7.11: keeps each file part and answers the URLs that serve them back, in order. */
    private JsonElement uploadPhotos(Call c) {
        c.user();
        if (c.files.isEmpty()) {
            throw BackendServer.fail("没有上传图片");
        }
        JsonArray urls = new JsonArray();
        for (Upload f : c.files) {
            String name = f.filename.toLowerCase().endsWith(".png") ? ".png" : ".jpg";
            urls.add(server.serve("/files/upload/" + server.newId() + name, f.bytes));
        }
        return urls;
    }

    /**
     * The back office's part (§11), another program: `orderId` and `to`. Review takes an order in audit to deliver,
     * rejected or rebut; then deliver → transit → completed. Any other step is refused.
     */
    private JsonElement advance(Call c) {
        String id = c.need("orderId", "orderId为空"), to = c.param("to");
        for (Row r : server.rows) {
            if (!id.equals(r.orderId)) {
                continue;
            }
            String step = r.overview + ">" + to;
            String text = step.equals("audit>deliver") ? "审核通过，待运输"
                    : step.equals("audit>rejected") ? "审核不通过，请重新选择方案"
                    : step.equals("audit>rebut") ? "被驳回，请修改询价单"
                    : step.equals("deliver>transit") ? "已开始运输"
                    : step.equals("transit>completed") ? "已完成" : null;
            if (text == null) {
                throw BackendServer.fail("订单状态不能从" + r.overview + "变为" + to);
            }
            server.advance(r, to, null, "订单" + r.bizNo + text);
            return new JsonPrimitive(true);
        }
        throw BackendServer.fail("没有这个订单");
    }
}
