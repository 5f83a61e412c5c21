package es.solbetra.model.movimento;

import es.brucutu.model.Periodo;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.math.BigDecimal;

public class SrhFaltaModel {
	private Object tipoFalta;
	private BigDecimal quantidade;
	private Object dataFalta;
	private BigDecimal quantidadeDias;
	private SrhPessoaPublicaModel pessoaPublica;

	public boolean isPeriodo(Periodo periodo) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getTipoFalta() {
		return tipoFalta;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public Object getDataFalta() {
		return dataFalta;
	}

	public BigDecimal getQuantidadeDias() {
		return quantidadeDias;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}
}
