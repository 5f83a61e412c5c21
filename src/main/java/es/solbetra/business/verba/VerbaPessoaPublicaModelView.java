package es.solbetra.business.verba;

public class VerbaPessoaPublicaModelView {
}
