package unnamed;

public class Texts
{
    public static String close = "Đóng";
    public static String send = "Gửi";
    public static String emptyField = "Hãy nhập đủ các ô";
    public static String chat = "Chat";
    public static String edit = "Nhập";
}
