/*
 * Holds one SIRC import: the raw file bytes, the competence it belongs to and the list of
 * per-person query rows linked to it. The list is the inverse of
 * SrhSircConsultaPessoaPublicaModel.importacaoSirc, so it is each child's setImportacaoSirc that
 * decides which import the child belongs to, not changes to this list.
 */
package es.solbetra.model.exportacao.sirc;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCompetenciaModel;
import java.io.Serializable;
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
 * The persistent class for the SRH_IMPORTACAOSIRC database table.
 */
@Entity
@Table(name = "SRH_IMPORTACAOSIRC")
public class SrhImportacaoSircModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhImportacaoSircModel")
	@GenericGenerator(name = "inc_SrhImportacaoSircModel", strategy = "increment")
	private Integer idImportacaoSirc;

	/**
	 * One-to-many loads lazily by default, so read this list inside an open persistence session.
	 */
	@OneToMany(mappedBy = "importacaoSirc")
	private List<SrhSircConsultaPessoaPublicaModel> consultaSircPessoaPublicaCollection;

	/**
	 * The array is stored and returned as the same object, so changing it after setArquivo or
	 * getArquivo changes the entity's state.
	 */
	private byte[] arquivo;

	/**
	 * Fetched on first access through the IDCOMPETENCIA key.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIA")
	private SrhCompetenciaModel competencia;

	public List<SrhSircConsultaPessoaPublicaModel> getConsultaSircPessoaPublicaCollection() {
		return consultaSircPessoaPublicaCollection;
	}

	public void setConsultaSircPessoaPublicaCollection(List<SrhSircConsultaPessoaPublicaModel> consultaSircPessoaPublicaCollection) {
		this.consultaSircPessoaPublicaCollection = consultaSircPessoaPublicaCollection;
	}

	public void setArquivo(byte[] arquivo) {
		this.arquivo = arquivo;
	}

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}

	public Integer getIdImportacaoSirc() {
		return idImportacaoSirc;
	}

	public void setIdImportacaoSirc(Integer idImportacaoSirc) {
		this.idImportacaoSirc = idImportacaoSirc;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public byte[] getArquivo() {
		return arquivo;
	}
}
