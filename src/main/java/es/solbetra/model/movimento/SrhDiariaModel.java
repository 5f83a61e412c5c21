package es.solbetra.model.movimento;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.math.BigDecimal;
import java.util.Date;

public class SrhDiariaModel {
	private SrhPessoaPublicaModel pessoaPublica;
	private Date data;
	private Object valorUnitarioFormatado;
	private Object dataFormatada;
	private BigDecimal quantidade;
	private BigDecimal valor;
	private BigDecimal valorUnitario;

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public void setValorUnitario(BigDecimal valorUnitario) {
		this.valorUnitario = valorUnitario;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public Date getData() {
		return data;
	}

	public Object getValorUnitarioFormatado() {
		return valorUnitarioFormatado;
	}

	public Object getDataFormatada() {
		return dataFormatada;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}
}
