package es.solbetra.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class SrhAutonomoRpaModel {
	private Integer idAutonomoRpa;
	private List<SrhAutonomoRpaServicoModel> listaServico;
	private List<SrhAutonomoRpaRecolhimentoEmpresaModel> empresas;
	private SrhAutonomoModel autonomo;
	private Date dataLancamento;
	private BigDecimal percentualIss;
	private BigDecimal valorBasePessoaPublica;
	private BigDecimal valorDescontoPessoaPublica;

	public Integer getIdAutonomoRpa() {
		return idAutonomoRpa;
	}

	public List<SrhAutonomoRpaServicoModel> getListaServico() {
		return listaServico;
	}

	public List<SrhAutonomoRpaRecolhimentoEmpresaModel> getEmpresas() {
		return empresas;
	}

	public void setListaServico(List<SrhAutonomoRpaServicoModel> listaServico) {
		this.listaServico = listaServico;
	}

	public void setEmpresas(List<SrhAutonomoRpaRecolhimentoEmpresaModel> empresas) {
		this.empresas = empresas;
	}

	public SrhAutonomoModel getAutonomo() {
		return autonomo;
	}

	public void setIdAutonomoRpa(Integer idAutonomoRpa) {
		this.idAutonomoRpa = idAutonomoRpa;
	}

	public void setDataLancamento(Date dataLancamento) {
		this.dataLancamento = dataLancamento;
	}

	public void setPercentualIss(BigDecimal percentualIss) {
		this.percentualIss = percentualIss;
	}

	public void setAutonomo(SrhAutonomoModel autonomo) {
		this.autonomo = autonomo;
	}

	public void setValorBasePessoaPublica(BigDecimal valorBasePessoaPublica) {
		this.valorBasePessoaPublica = valorBasePessoaPublica;
	}

	public void setValorDescontoPessoaPublica(BigDecimal valorDescontoPessoaPublica) {
		this.valorDescontoPessoaPublica = valorDescontoPessoaPublica;
	}
}
