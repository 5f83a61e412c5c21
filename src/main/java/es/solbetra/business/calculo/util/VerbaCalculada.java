/*
 * Holds one verba's calculated result: its value, the propagated parameters and the matriculas
 * used, plus the extra data the calculation item carries. Both constructors and setValor replace a
 * null value with zero, and null lists become empty lists. As a result, the value and list getters
 * never return null. referencia, pessoa and pessoaDependente may stay null. The lists are kept and
 * returned by reference, so callers that change them change this object.
 */
package es.solbetra.business.calculo.util;

import es.model.sgpm.model.PessoaModel;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhItemFuncaoCalculoModel;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Verba já calculada: o valor, os parâmetros propagados e as matrículas com que foi calculada (a
 * chave do cache do Contexto) e o que o item do cálculo leva além do valor (referência, pessoa
 * credora, dependente e os itens das funções usadas na fórmula).
 */
public class VerbaCalculada {
	private SrhVerbaModel verba;
	private List<Parametro> parametrosPropagados;
	/**
	 * The matriculas the verba was calculated with; the class comment calls them the key of the
	 * Contexto cache.
	 */
	private List<MatriculaCalc> matriculasAtribuicao;
	private BigDecimal valor;
	private String referencia;
	private PessoaModel pessoa;
	private SrhPessoaFamiliaModel pessoaDependente;
	/**
	 * Starts empty, so a verba whose formula uses no function still has a list.
	 */
	private List<SrhItemFuncaoCalculoModel> itensFuncoes = new ArrayList<SrhItemFuncaoCalculoModel>();

	public VerbaCalculada(SrhVerbaModel verba, List<Parametro> parametrosPropagados, List<MatriculaCalc> matriculasAtribuicao, BigDecimal valor) {
		this.verba = verba;
		this.parametrosPropagados = parametrosPropagados == null ? new ArrayList<Parametro>() : parametrosPropagados;
		this.matriculasAtribuicao = matriculasAtribuicao == null ? new ArrayList<MatriculaCalc>() : matriculasAtribuicao;
		this.valor = valor == null ? BigDecimal.ZERO : valor;
	}

	/**
	 * For a value with no propagated parameters or matriculas; both lists become empty.
	 */
	public VerbaCalculada(SrhVerbaModel verba, BigDecimal valor) {
		this(verba, null, null, valor);
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public List<Parametro> getParametrosPropagados() {
		return parametrosPropagados;
	}

	public List<MatriculaCalc> getMatriculasAtribuicao() {
		return matriculasAtribuicao;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor == null ? BigDecimal.ZERO : valor;
	}

	public String getReferencia() {
		return referencia;
	}

	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}

	public PessoaModel getPessoa() {
		return pessoa;
	}

	public void setPessoa(PessoaModel pessoa) {
		this.pessoa = pessoa;
	}

	public SrhPessoaFamiliaModel getPessoaDependente() {
		return pessoaDependente;
	}

	public void setPessoaDependente(SrhPessoaFamiliaModel pessoaDependente) {
		this.pessoaDependente = pessoaDependente;
	}

	public List<SrhItemFuncaoCalculoModel> getItensFuncoes() {
		return itensFuncoes;
	}

	public void setItensFuncoes(List<SrhItemFuncaoCalculoModel> itensFuncoes) {
		this.itensFuncoes = itensFuncoes == null ? new ArrayList<SrhItemFuncaoCalculoModel>() : itensFuncoes;
	}

	/**
	 * compareTo ignores scale, so 0.00 counts as zero, whereas BigDecimal.equals would not treat
	 * it as equal to ZERO.
	 */
	public boolean isValorDiferenteDeZero() {
		return valor.compareTo(BigDecimal.ZERO) != 0;
	}
}
