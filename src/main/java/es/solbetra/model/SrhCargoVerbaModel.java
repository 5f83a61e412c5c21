package es.solbetra.model;

public class SrhCargoVerbaModel {
}
