package es.solbetra.model.pessoa.publica.aposentado;

public class SrhAposentadoriaHistorioValorModel {
}
