package es.solbetra.model;

public class SrhAutonomoModel {
}
