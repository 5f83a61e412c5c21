/*
 * Maps one per-company contribution row of an RPA: the company, the worker category from eSocial
 * table 1, and the social-security base and insured discount. It is the owning side of the RPA
 * link, so its autonomoRpa decides in the database which RPA the row belongs to.
 */
package es.solbetra.model;

import es.solbetra.model.esocial.SrhEsocialTabela1Model;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
import java.io.Serializable;
import java.math.BigDecimal;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_AUTONOMORPARECOLHIMENTOEMPRESA database table.
 */
@Entity
@Table(name = "SRH_AUTONOMORPARECOLHIMENTOEMPRESA")
public class SrhAutonomoRpaRecolhimentoEmpresaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhAutonomoRpaRecolhimentoEmpresaModel")
	@GenericGenerator(name = "inc_SrhAutonomoRpaRecolhimentoEmpresaModel", strategy = "increment")
	private Integer idAutonomoRpaRecolhimentoEmpresa;

	/**
	 * SrhAutonomoRpaModel.empresas reads the IDAUTONOMORPA column through mappedBy. If it is left
	 * null, the row appears in no RPA's list.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDAUTONOMORPA")
	private SrhAutonomoRpaModel autonomoRpa;

	/**
	 * Joined by IDEMPRESA with no referenced column given, so under JPA the column holds the
	 * company's primary key.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDEMPRESA")
	private SrhPessoaJuridicaModel empresa;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCATEGORIATRABALHADORTABELA1")
	private SrhEsocialTabela1Model categoriaTrabalhadorTabela1;

	private BigDecimal basePrevidencia;

	private BigDecimal descontoSeguradoPrevidencia;

	/**
	 * Apart from the id, values can be set through this class but not read back.
	 */
	public void setAutonomoRpa(SrhAutonomoRpaModel autonomoRpa) {
		this.autonomoRpa = autonomoRpa;
	}

	public void setEmpresa(SrhPessoaJuridicaModel empresa) {
		this.empresa = empresa;
	}

	public void setCategoriaTrabalhadorTabela1(SrhEsocialTabela1Model categoriaTrabalhadorTabela1) {
		this.categoriaTrabalhadorTabela1 = categoriaTrabalhadorTabela1;
	}

	public void setBasePrevidencia(BigDecimal basePrevidencia) {
		this.basePrevidencia = basePrevidencia;
	}

	public void setDescontoSeguradoPrevidencia(BigDecimal descontoSeguradoPrevidencia) {
		this.descontoSeguradoPrevidencia = descontoSeguradoPrevidencia;
	}

	public Integer getIdAutonomoRpaRecolhimentoEmpresa() {
		return idAutonomoRpaRecolhimentoEmpresa;
	}

	public void setIdAutonomoRpaRecolhimentoEmpresa(Integer idAutonomoRpaRecolhimentoEmpresa) {
		this.idAutonomoRpaRecolhimentoEmpresa = idAutonomoRpaRecolhimentoEmpresa;
	}
}
