package es.solbetra.model;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.math.BigDecimal;
import java.util.Date;

public class SrhSolicitacaoRPCModel {
	private BigDecimal valorAliquota;
	private Date data;
	private SrhPessoaPublicaModel pessoaPublica;
	private Object numProtocolo;
	private Object motivo;

	public BigDecimal getValorAliquota() {
		return valorAliquota;
	}

	public Date getData() {
		return data;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setNumProtocolo(Object numProtocolo) {
		this.numProtocolo = numProtocolo;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public void setValorAliquota(BigDecimal valorAliquota) {
		this.valorAliquota = valorAliquota;
	}

	public void setMotivo(Object motivo) {
		this.motivo = motivo;
	}
}
