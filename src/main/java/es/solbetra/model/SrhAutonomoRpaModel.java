/*
 * Maps an RPA row of a self-employed worker: launch date, ISS percentage, and the public-person
 * base and discount. It holds two child lists, service lines and per-company contribution rows.
 * Each child owns the link through its own autonomoRpa field, so a child is attached by setting
 * that field; the lists here only mirror it.
 */
package es.solbetra.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_AUTONOMORPA database table.
 */
@Entity
@Table(name = "SRH_AUTONOMORPA")
public class SrhAutonomoRpaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhAutonomoRpaModel")
	@GenericGenerator(name = "inc_SrhAutonomoRpaModel", strategy = "increment")
	private Integer idAutonomoRpa;

	/**
	 * With mappedBy, the child's autonomoRpa is the owning side. Changing only this list writes
	 * nothing to the database.
	 */
	@OneToMany(mappedBy = "autonomoRpa")
	private List<SrhAutonomoRpaServicoModel> listaServico;

	/**
	 * Like listaServico, a list passed to setEmpresas is not saved from this side. Each row must
	 * point back through its own setAutonomoRpa.
	 */
	@OneToMany(mappedBy = "autonomoRpa")
	private List<SrhAutonomoRpaRecolhimentoEmpresaModel> empresas;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDAUTONOMO")
	private SrhAutonomoModel autonomo;

	/**
	 * The launch date, percentualIss and the two public-person values have setters but no getters
	 * in this class.
	 */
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
