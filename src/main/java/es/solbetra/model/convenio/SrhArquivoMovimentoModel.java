/*
 * Maps the root of the movement file hierarchy. JOINED inheritance keeps the shared id and
 * competencia in SRH_ARQUIVOMOVIMENTO, while each subclass, such as
 * SrhArquivoMovimentoConsigBancoModel, adds its own table joined on the same key. Loading a
 * subclass instance therefore reads both tables.
 */
package es.solbetra.model.convenio;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCompetenciaModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_ARQUIVOMOVIMENTO database table.
 */
@Entity
@Table(name = "SRH_ARQUIVOMOVIMENTO")
@Inheritance(strategy = InheritanceType.JOINED)
public class SrhArquivoMovimentoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Every subclass row inherits this id. The increment generator assigns the highest existing id
	 * plus one.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhArquivoMovimentoModel")
	@GenericGenerator(name = "inc_SrhArquivoMovimentoModel", strategy = "increment")
	private Integer idArquivoMovimento;

	/**
	 * Lazy, so the competencia is fetched on first access, which needs an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIA")
	private SrhCompetenciaModel competencia;

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}

	public Integer getIdArquivoMovimento() {
		return idArquivoMovimento;
	}

	public void setIdArquivoMovimento(Integer idArquivoMovimento) {
		this.idArquivoMovimento = idArquivoMovimento;
	}
}
