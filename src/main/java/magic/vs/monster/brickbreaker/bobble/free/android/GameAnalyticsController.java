/*
 * Declares no fields or methods, so it adds no behaviour to the app.
 */
package magic.vs.monster.brickbreaker.bobble.free.android;

public class GameAnalyticsController
{
}
