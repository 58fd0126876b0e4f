/*
 * Decodes a key string into readable text through one static method that needs no instance. Each
 * character's code is moved forward by a fixed offset, except a marker character, which becomes a
 * space. The built text then goes through a byte round trip before it is returned.
 */
package nope;

import java.nio.charset.Charset;

public final class KeyTransform 
{
  /**
   * The only method is static, so no shown code reads or writes these instance fields.
   */
  private int intField1;
  private int intField2;
  private int intField3;
  private int intField4;
  private int intField5;
  private int intField6;
  private int intField7;
  private int intField8;
  private int intField9;
  private int intField10;
  private int intField11;
  private int intField12;
  private int intField13;
  private int intField14;
  private int intField15;
  private int intField16;
  private int intField17;
  private int intField18;
  private int intField19;
  private int intField20;
  private int intField21;
  private int intField22;
  private int intField23;
  private int intField24;
  private int intField25;
  private int intField26;
  private int intField27;
  private int intField28;
  private int intField29;
  private int intField30;
  private int intField31;
  private int intField32;
  private int intField33;
  private int intField34;
  private int intField35;
  private int intField36;
  private int intField37;
  private int intField38;
  private int intField39;
  private int intField40;
  private int intField41;
  private int intField42;
  private int intField43;
  private int intField44;
  private int intField45;
  private int intField46;
  private int intField47;
  private int intField48;
  private int intField49;
  private int intField50;
  private int intField51;
  private int intField52;
  private int intField53;
  private int intField54;
  private int intField55;
  private int intField56;
  private int intField57;
  private int intField58;
  private int intField59;
  private int intField60;
  private int intField61;
  private int intField62;
  private int intField63;
  private int intField64;
  private int intField65;
  private int intField66;
  private int intField67;
  private int intField68;
  private int intField69;
  private int intField70;
  private int intField71;
  private int intField72;
  private int intField73;
  private int intField74;
  private int intField75;
  private int intField76;
  private int intField77;
  private int intField78;
  private int intField79;
  private int intField80;
  private int intField81;
  private int intField82;
  private int intField83;
  private int intField84;
  private int intField85;
  private int intField86;
  private int intField87;
  private int intField88;
  private int intField89;
  private int intField90;
  private int intField91;
  private int intField92;
  private int intField93;
  private int intField94;
  private int intField95;
  private int intField96;
  private int intField97;
  private int intField98;
  private int intField99;
  private int intField100;
  private int intField101;
  private int intField102;
  private int intField103;
  private int intField104;
  private int intField105;
  private int intField106;
  private int intField107;
  private int intField108;
  private int intField109;
  private int intField110;
  private int intField111;
  private int intField112;
  
  // Shifts each character up by 19; the marker character '\u25a0' stands for a space.
  public static String transformKey(String key)
  {
    // Starts empty, so an empty key gives an empty string. A null key throws NullPointerException
    // at key.length() below.
    String str = "";
    int i = key.length();
	for(int j=0;j<i;++j)
	{
	  char c = key.charAt(j);
	  // The marker is checked before any shift, so it is never offset. An ordinary space (code 32)
	  // takes the shift branch instead and comes out as '3' (code 51).
	  if (c == '\u25a0') {
        str = str + ' ';
		}
	  else {
        c = (char)(c + 9 + 10);
        str = str + c;
      }
	}
    // getBytes() encodes with the platform default charset, and the constructor decodes those
    // bytes as UTF-8. The text comes back unchanged only when the default charset is UTF-8.
    return new String(str.getBytes(), Charset.forName("UTF-8"));
  }
}
