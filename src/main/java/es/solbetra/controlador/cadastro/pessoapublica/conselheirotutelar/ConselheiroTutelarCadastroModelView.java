/*
 * Carries the form data of a conselheiro tutelar on top of the public-person fields it inherits.
 * ConselheiroTutelarControlador takes it in gravar and excluir, passes it to the validator and the
 * business object, and returns the same instance with its messages set. Its own fields are exposed
 * through getters only.
 */
package es.solbetra.controlador.cadastro.pessoapublica.conselheirotutelar;

import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaCadastroModelView;
import es.solbetra.types.esocial.TpEsocialContratoTrabalhoType;
import es.solbetra.types.esocial.TpEsocialRegimeTrabalhistaType;

import java.util.Date;

public class ConselheiroTutelarCadastroModelView extends PessoaPublicaCadastroModelView {
	/**
	 * Ids are boxed Integers, so a field left unset reads as null rather than zero.
	 */
	private Integer idEsocialCategoriaTrabalhadorTabela1;
	private TpEsocialRegimeTrabalhistaType tpEsocialRegimeTrabalhista;
	private TpEsocialContratoTrabalhoType tpEsocialContratoTrabalho;
	private Date dtExercicio;
	private Integer idSrhCargo;
	private Integer idNivelSalarial;
	private Integer idCargaHoraria;
	private Integer idEscalaTrabalho;
	private String anotacao;
	private Integer idOcupacao;

	public Integer getIdEsocialCategoriaTrabalhadorTabela1() {
		return idEsocialCategoriaTrabalhadorTabela1;
	}

	public TpEsocialRegimeTrabalhistaType getTpEsocialRegimeTrabalhista() {
		return tpEsocialRegimeTrabalhista;
	}

	public TpEsocialContratoTrabalhoType getTpEsocialContratoTrabalho() {
		return tpEsocialContratoTrabalho;
	}

	public Date getDtExercicio() {
		return dtExercicio;
	}

	public Integer getIdSrhCargo() {
		return idSrhCargo;
	}

	public Integer getIdNivelSalarial() {
		return idNivelSalarial;
	}

	public Integer getIdCargaHoraria() {
		return idCargaHoraria;
	}

	public Integer getIdEscalaTrabalho() {
		return idEscalaTrabalho;
	}

	public String getAnotacao() {
		return anotacao;
	}

	public Integer getIdOcupacao() {
		return idOcupacao;
	}
}
