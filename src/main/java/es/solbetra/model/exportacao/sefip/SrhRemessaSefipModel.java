package es.solbetra.model.exportacao.sefip;

public class SrhRemessaSefipModel {
}
