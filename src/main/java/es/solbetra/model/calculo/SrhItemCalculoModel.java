package es.solbetra.model.calculo;

import es.model.sgpm.model.PessoaModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import java.math.BigDecimal;
import java.util.List;

public class SrhItemCalculoModel {
	private SrhCompetenciaModel competencia;
	private SrhCalculoModel calculo;
	private SrhVerbaModel verba;
	private BigDecimal valor;
	private PessoaModel pessoa;
	private String referenciaResolvida;
	private Object pessoaDependente;
	private List<SrhItemFuncaoCalculoModel> itensFuncoes;
	private Integer idItemCalculo;
	private String referenciaResolvidaFormatada;

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public SrhCalculoModel getCalculo() {
		return calculo;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}

	public PessoaModel getPessoa() {
		return pessoa;
	}

	public void setCalculo(SrhCalculoModel calculo) {
		this.calculo = calculo;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public String getReferenciaResolvida() {
		return referenciaResolvida;
	}

	public Object getPessoaDependente() {
		return pessoaDependente;
	}

	public List<SrhItemFuncaoCalculoModel> getItensFuncoes() {
		return itensFuncoes;
	}

	public Integer getIdItemCalculo() {
		return idItemCalculo;
	}

	public String getReferenciaResolvidaFormatada() {
		return referenciaResolvidaFormatada;
	}

	public void setVerba(SrhVerbaModel verba) {
		this.verba = verba;
	}

	public void setReferenciaResolvida(String referenciaResolvida) {
		this.referenciaResolvida = referenciaResolvida;
	}

	public void setPessoa(PessoaModel pessoa) {
		this.pessoa = pessoa;
	}

	public void setPessoaDependente(Object pessoaDependente) {
		this.pessoaDependente = pessoaDependente;
	}

	public void setItensFuncoes(List<SrhItemFuncaoCalculoModel> itensFuncoes) {
		this.itensFuncoes = itensFuncoes;
	}
}
