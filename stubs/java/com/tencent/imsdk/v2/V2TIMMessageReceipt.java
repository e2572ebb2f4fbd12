// Stand-in for the Tencent IM SDK v2 read receipt (the stub server sends none).
package com.tencent.imsdk.v2;

public class V2TIMMessageReceipt {
}
