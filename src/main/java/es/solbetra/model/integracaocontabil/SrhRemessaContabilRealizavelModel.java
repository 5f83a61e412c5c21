package es.solbetra.model.integracaocontabil;

import es.model.scp55.model.Scp55CaixaModel;
import es.model.scp55.model.Scp55ContaBancariaModel;
import es.model.scp55.model.Scp55ContaContabilModel;
import es.model.scp55.model.Scp55FonteRecursoModel;
import es.model.sgpm.model.PessoaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SrhRemessaContabilRealizavelModel {
	private BigDecimal valor;
	private SrhPessoaPublicaModel pessoaPublica;
	private Scp55ContaContabilModel contaContabil;
	private PessoaModel devedor;
	private Scp55FonteRecursoModel fonteRecurso;
	private Scp55CaixaModel caixa;
	private Scp55ContaBancariaModel contaBancaria;
	private List<SrhItemCalculoRealizavelModel> itensCalculo;
	private SrhRemessaContabilModel remessa;
	private Scp55FonteRecursoModel fonteRecursoContaBancaria;

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public Scp55ContaContabilModel getContaContabil() {
		return contaContabil;
	}

	public PessoaModel getDevedor() {
		return devedor;
	}

	public Scp55FonteRecursoModel getFonteRecurso() {
		return fonteRecurso;
	}

	public Scp55CaixaModel getCaixa() {
		return caixa;
	}

	public Scp55ContaBancariaModel getContaBancaria() {
		return contaBancaria;
	}

	public void setItensCalculo(List<SrhItemCalculoRealizavelModel> itensCalculo) {
		this.itensCalculo = itensCalculo;
	}

	public List<SrhItemCalculoRealizavelModel> getItensCalculo() {
		return itensCalculo;
	}

	public void setRemessa(SrhRemessaContabilModel remessa) {
		this.remessa = remessa;
	}

	public void setContaContabil(Scp55ContaContabilModel contaContabil) {
		this.contaContabil = contaContabil;
	}

	public void setFonteRecurso(Scp55FonteRecursoModel fonteRecurso) {
		this.fonteRecurso = fonteRecurso;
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

	public void setDevedor(PessoaModel devedor) {
		this.devedor = devedor;
	}
}
