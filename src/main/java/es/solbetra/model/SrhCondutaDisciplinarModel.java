package es.solbetra.model;

public class SrhCondutaDisciplinarModel {
}
