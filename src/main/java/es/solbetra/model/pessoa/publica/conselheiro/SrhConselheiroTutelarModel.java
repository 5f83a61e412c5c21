/*
 * Maps a conselheiro tutelar onto the inherited public-person state, adding its own occupation and
 * salary level and overriding the base getters for both, so code that works on
 * SrhPessoaPublicaModel sees these values.
 */
package es.solbetra.model.pessoa.publica.conselheiro;

import es.model.sgpm.model.CboOcupacaoModel;
import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * The persistent class for the SRH_CONSELHEIROTUTELAR database table.
 */
@Entity
@Table(name = "SRH_CONSELHEIROTUTELAR")
public class SrhConselheiroTutelarModel extends SrhPessoaPublicaModel {
	private static final long serialVersionUID = 1L;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDOCUPACAO")
	private CboOcupacaoModel ocupacao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDNIVELSALARIAL")
	private SrhNivelSalarialModel nivelSalarial;

	public void setOcupacao(CboOcupacaoModel ocupacao) {
		this.ocupacao = ocupacao;
	}

	public void setNivelSalarial(SrhNivelSalarialModel nivelSalarial) {
		this.nivelSalarial = nivelSalarial;
	}

	/** The start of the mandate is the start (dataInicio) that the base class and the queries read. */
	public void setDtExercicio(Date dtExercicio) {
		// No separate field keeps this date, so there is nothing here that could fall out of step
		// with the inherited start date.
		setDataInicio(dtExercicio);
	}

	@Override
	public CboOcupacaoModel getOcupacao() {
		return ocupacao;
	}

	/**
	 * Returns the stored level as is, unlike SrhServidorModel, which takes its level from the
	 * inherited history.
	 */
	@Override
	public SrhNivelSalarialModel getNivelSalarial() {
		return nivelSalarial;
	}
}
