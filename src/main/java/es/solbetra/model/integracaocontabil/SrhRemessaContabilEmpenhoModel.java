package es.solbetra.model.integracaocontabil;

import es.model.scp55.model.Scp55CaixaModel;
import es.model.scp55.model.Scp55ContaBancariaModel;
import es.model.scp55.model.Scp55ContaDespesaFonteModel;
import es.model.scp55.model.Scp55FonteRecursoModel;
import es.model.scp55.model.Scp55NaturezaDespesaModel;
import es.model.scp55.model.Scp55TcePrGrupoFontePadraoModel;
import es.model.sgpm.model.PessoaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SrhRemessaContabilEmpenhoModel {
	private BigDecimal valor;
	private Scp55FonteRecursoModel fonteRecursoContaBancaria;
	private Scp55ContaDespesaFonteModel contaDespesaFonte;
	private SrhPessoaPublicaModel pessoaPublica;
	private Scp55NaturezaDespesaModel naturezaDespesa;
	private PessoaModel fornecedor;
	private Scp55ContaBancariaModel contaBancaria;
	private Scp55CaixaModel caixa;
	private List<SrhItemCalculoEmpenhoModel> itensCalculo;
	private Scp55TcePrGrupoFontePadraoModel grupoFontePadrao;
	private SrhRemessaContabilModel remessa;
	private Integer tpContribuicao;
	private Integer tpRegimePrev;
	private Boolean afetaPatrimonio;

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public Scp55FonteRecursoModel getFonteRecursoContaBancaria() {
		return fonteRecursoContaBancaria;
	}

	public Scp55ContaDespesaFonteModel getContaDespesaFonte() {
		return contaDespesaFonte;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public Scp55NaturezaDespesaModel getNaturezaDespesa() {
		return naturezaDespesa;
	}

	public PessoaModel getFornecedor() {
		return fornecedor;
	}

	public Scp55ContaBancariaModel getContaBancaria() {
		return contaBancaria;
	}

	public Scp55CaixaModel getCaixa() {
		return caixa;
	}

	public void setItensCalculo(List<SrhItemCalculoEmpenhoModel> itensCalculo) {
		this.itensCalculo = itensCalculo;
	}

	public List<SrhItemCalculoEmpenhoModel> getItensCalculo() {
		return itensCalculo;
	}

	public Scp55TcePrGrupoFontePadraoModel getGrupoFontePadrao() {
		return grupoFontePadrao;
	}

	public void setRemessa(SrhRemessaContabilModel remessa) {
		this.remessa = remessa;
	}

	public void setContaDespesaFonte(Scp55ContaDespesaFonteModel contaDespesaFonte) {
		this.contaDespesaFonte = contaDespesaFonte;
	}

	public void setGrupoFontePadrao(Scp55TcePrGrupoFontePadraoModel grupoFontePadrao) {
		this.grupoFontePadrao = grupoFontePadrao;
	}

	public void setNaturezaDespesa(Scp55NaturezaDespesaModel naturezaDespesa) {
		this.naturezaDespesa = naturezaDespesa;
	}

	public void setFornecedor(PessoaModel fornecedor) {
		this.fornecedor = fornecedor;
	}

	public void setCaixa(Scp55CaixaModel caixa) {
		this.caixa = caixa;
	}

	public void setContaBancaria(Scp55ContaBancariaModel contaBancaria) {
		this.contaBancaria = contaBancaria;
	}

	public void setFonteRecursoContaBancaria(Scp55FonteRecursoModel fonteRecursoContaBancaria) {
		this.fonteRecursoContaBancaria = fonteRecursoContaBancaria;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setTpContribuicao(Integer tpContribuicao) {
		this.tpContribuicao = tpContribuicao;
	}

	public void setTpRegimePrev(Integer tpRegimePrev) {
		this.tpRegimePrev = tpRegimePrev;
	}

	public void setAfetaPatrimonio(Boolean afetaPatrimonio) {
		this.afetaPatrimonio = afetaPatrimonio;
	}
}
