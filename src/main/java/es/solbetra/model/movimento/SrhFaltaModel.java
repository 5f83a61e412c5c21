package es.solbetra.model.movimento;

import es.brucutu.model.Periodo;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpFaltaType;
import java.math.BigDecimal;
import java.util.Date;

public class SrhFaltaModel {
	private TpFaltaType tipoFalta;
	private BigDecimal quantidade;
	private Date dataFalta;
	private BigDecimal quantidadeDias;
	private SrhPessoaPublicaModel pessoaPublica;

	public boolean isPeriodo(Periodo periodo) {
		throw new UnsupportedOperationException("GAP");
	}

	public TpFaltaType getTipoFalta() {
		return tipoFalta;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public Date getDataFalta() {
		return dataFalta;
	}

	public BigDecimal getQuantidadeDias() {
		return quantidadeDias;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}
}
