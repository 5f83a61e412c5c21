package es.solbetra.model;

import es.solbetra.controlador.esocial.integracao.vos.s1200.S1200EnvioDTO;
import java.math.BigDecimal;
import java.util.List;

public class SrhAutonomoRpaModel {
	private Object idAutonomoRpa;
	private List<SrhAutonomoRpaServicoModel> listaServico;
	private List<SrhAutonomoRpaRecolhimentoEmpresaModel> empresas;
	private S1200EnvioDTO autonomo;
	private Object dataLancamento;
	private Object percentualIss;
	private BigDecimal valorBasePessoaPublica;
	private BigDecimal valorDescontoPessoaPublica;

	public Object getIdAutonomoRpa() {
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

	public S1200EnvioDTO getAutonomo() {
		return autonomo;
	}

	public void setIdAutonomoRpa(Object idAutonomoRpa) {
		this.idAutonomoRpa = idAutonomoRpa;
	}

	public void setDataLancamento(Object dataLancamento) {
		this.dataLancamento = dataLancamento;
	}

	public void setPercentualIss(Object percentualIss) {
		this.percentualIss = percentualIss;
	}

	public void setAutonomo(S1200EnvioDTO autonomo) {
		this.autonomo = autonomo;
	}

	public void setValorBasePessoaPublica(BigDecimal valorBasePessoaPublica) {
		this.valorBasePessoaPublica = valorBasePessoaPublica;
	}

	public void setValorDescontoPessoaPublica(BigDecimal valorDescontoPessoaPublica) {
		this.valorDescontoPessoaPublica = valorDescontoPessoaPublica;
	}
}
