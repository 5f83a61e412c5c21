/*
 * JPA entity for one row of SRH_ARQUIVOCONSIGNACAOREPBANCARIO, pairing an
 * SrhRepresentanteBancarioModel with a competencia. Both links are lazy and read-only here; only
 * the id can be set.
 */
package es.solbetra.model.consignacao;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCompetenciaModel;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_ARQUIVOCONSIGNACAOREPBANCARIO database table.
 */
@Entity
@Table(name = "SRH_ARQUIVOCONSIGNACAOREPBANCARIO")
public class SrhArquivoConsignacaoRepBancarioModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Increment strategy: ids are counted in memory from the table's highest value.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhArquivoConsignacaoRepBancarioModel")
	@GenericGenerator(name = "inc_SrhArquivoConsignacaoRepBancarioModel", strategy = "increment")
	private Integer idArquivoConsignacaoRepBancario;

	/**
	 * Uses join column IDREPREBANCARIO rather than a name derived from the field; lazy, so read it
	 * within the loading session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDREPREBANCARIO")
	private SrhRepresentanteBancarioModel repreBancario;

	/**
	 * Lazy as well; both getters may return proxies that need an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIA")
	private SrhCompetenciaModel competencia;

	public SrhRepresentanteBancarioModel getRepreBancario() {
		return repreBancario;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public Integer getIdArquivoConsignacaoRepBancario() {
		return idArquivoConsignacaoRepBancario;
	}

	public void setIdArquivoConsignacaoRepBancario(Integer idArquivoConsignacaoRepBancario) {
		this.idArquivoConsignacaoRepBancario = idArquivoConsignacaoRepBancario;
	}
}
