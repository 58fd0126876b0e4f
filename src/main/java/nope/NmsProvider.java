/*
 * Picks the FakePlayer implementation that matches the running server build and stores it in the
 * public nms field. It reads the version segment from the package name of the server's class.
 */
package nope;

import org.bukkit.Bukkit;

public final class NmsProvider
{
  public FakePlayer nms;
  
  public NmsProvider()
  {
    String version;
    try
    {
      String name = Bukkit.getServer().getClass().getPackage().getName();
      // Dots become commas before the split, so a package such as org.bukkit.craftbukkit.v1_8_R3
      // gives v1_8_R3 at index 3; a shorter name throws and lands in the catch.
      version = name.replace(".", ",").split(",")[3];
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      // Returning here leaves nms null.
      return;
    }
    // A version not listed below also leaves nms null, so callers must check it before use.
    if (version.equals("v1_7_R4"))
        nms = new Nms17R4();
    else if (version.equals("v1_8_R1"))
        nms = new Nms18R1();
    else if (version.equals("v1_8_R2"))
        nms = new Nms18R2();
    else if (version.equals("v1_8_R3"))
        nms = new Nms18R3();
    else if (version.equals("v1_9_R1"))
        nms = new Nms19R1();
    else if (version.equals("v1_9_R2"))
        nms = new Nms19R2();
    else if (version.equals("v1_10_R1"))
        nms = new Nms110R1();
    else if (version.equals("v1_7_R1"))
        nms = new Nms17R1();
    else if (version.equals("v1_7_R2"))
        nms = new Nms17R2();
    else if (version.equals("v1_7_R3"))
        nms = new Nms17R3();
  }
}
