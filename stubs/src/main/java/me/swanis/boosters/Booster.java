// Stand-in for SuperBoosters' API: a kind of booster, such as "money".
package me.swanis.boosters;

public class Booster {
}
