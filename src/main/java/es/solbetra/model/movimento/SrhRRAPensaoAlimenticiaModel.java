package es.solbetra.model.movimento;

import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import java.math.BigDecimal;

public class SrhRRAPensaoAlimenticiaModel {
	private SrhPessoaFisicaModel pessoaFisica;
	private BigDecimal valor;
	private SrhRRAModel rra;

	public SrhPessoaFisicaModel getPessoaFisica() {
		return pessoaFisica;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public SrhRRAModel getRra() {
		return rra;
	}
}
