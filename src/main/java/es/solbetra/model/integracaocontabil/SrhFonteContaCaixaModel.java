/*
 * Maps the SRH_FONTECONTACAIXA table, which links an accounting resource source to a
 * Scp55CaixaModel row. It is the cash counterpart of the source-to-bank-account mapping and has no
 * second source column.
 */
package es.solbetra.model.integracaocontabil;

import es.solbetra.model.BaseSrhModel;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;
import javax.persistence.ManyToOne;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import es.model.scp55.model.Scp55FonteRecursoModel;
import es.model.scp55.model.Scp55CaixaModel;

/**
 * The persistent class for the SRH_FONTECONTACAIXA database table.
 */
@Entity
@Table(name = "SRH_FONTECONTACAIXA")
public class SrhFonteContaCaixaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy sets this id at persist time by counting up from the largest
	 * id it has read from the table.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhFonteContaCaixaModel")
	@GenericGenerator(name = "inc_SrhFonteContaCaixaModel", strategy = "increment")
	private Integer idFonteContaCaixa;

	/**
	 * Both links are lazy and have only getters, so JPA sets them when a row loads.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDFONTERECURSO")
	private Scp55FonteRecursoModel fonteRecurso;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCAIXA")
	private Scp55CaixaModel caixa;

	public Integer getIdFonteContaCaixa() {
		return idFonteContaCaixa;
	}

	public void setIdFonteContaCaixa(Integer idFonteContaCaixa) {
		this.idFonteContaCaixa = idFonteContaCaixa;
	}

	public Scp55FonteRecursoModel getFonteRecurso() {
		return fonteRecurso;
	}

	public Scp55CaixaModel getCaixa() {
		return caixa;
	}
}
