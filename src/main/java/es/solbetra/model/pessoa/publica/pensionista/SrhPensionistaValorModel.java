package es.solbetra.model.pessoa.publica.pensionista;

public class SrhPensionistaValorModel {
}
