package es.solbetra.model.integracaocontabil;

import es.model.scp55.model.Scp55ContaDespesaFonteModel;
import es.model.scp55.model.Scp55NaturezaDespesaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpSimNaoType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SrhRemessaContabilProvisaoModel {
	private BigDecimal valor;
	private List<SrhItemCalculoProvisaoModel> itensCalculo;
	private Scp55NaturezaDespesaModel naturezaDespesa;
	private SrhPessoaPublicaModel pessoaPublica;
	private SrhRemessaContabilModel remessa;
	private Scp55ContaDespesaFonteModel contaDespesaFonte;
	private TpSimNaoType ajusteExAnterior;
	private TpSimNaoType estorno;
	private Integer tpRegimePrev;

	public BigDecimal getValor() {
		return valor;
	}

	public void setItensCalculo(List<SrhItemCalculoProvisaoModel> itensCalculo) {
		this.itensCalculo = itensCalculo;
	}

	public List<SrhItemCalculoProvisaoModel> getItensCalculo() {
		return itensCalculo;
	}

	public Scp55NaturezaDespesaModel getNaturezaDespesa() {
		return naturezaDespesa;
	}

	public void setRemessa(SrhRemessaContabilModel remessa) {
		this.remessa = remessa;
	}

	public void setContaDespesaFonte(Scp55ContaDespesaFonteModel contaDespesaFonte) {
		this.contaDespesaFonte = contaDespesaFonte;
	}

	public void setNaturezaDespesa(Scp55NaturezaDespesaModel naturezaDespesa) {
		this.naturezaDespesa = naturezaDespesa;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setAjusteExAnterior(TpSimNaoType ajusteExAnterior) {
		this.ajusteExAnterior = ajusteExAnterior;
	}

	public void setEstorno(TpSimNaoType estorno) {
		this.estorno = estorno;
	}

	public void setTpRegimePrev(Integer tpRegimePrev) {
		this.tpRegimePrev = tpRegimePrev;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}
}
