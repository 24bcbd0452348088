package e1

/** Stand-in for SpecialEffectsController.Operation: only named in the cancel log line. */
class x0_2
