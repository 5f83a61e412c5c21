/*
 * Builds an SrhEstagiarioModel from an EstagiarioCadastroModelView in one pass. instanciar copies
 * the plain fields across directly. It turns each referenced id into a bare related model that
 * holds only that id, and it skips the relation when the id is null. Private helpers fill in the
 * person, the integration agent, the work location, the journeys and the group, and each one
 * writes into the same new model. Every call returns a fresh model.
 */
package es.solbetra.controlador.cadastro.pessoapublica.estagiario;

import es.brucutu.utils.TreatNull;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.model.sgpm.model.CboOcupacaoModel;
import es.solbetra.model.SrhAgenteIntegracaoModel;
import es.solbetra.model.SrhCargaHorariaModel;
import es.solbetra.model.SrhEscalaTrabalhoModel;
import es.solbetra.model.SrhGrupoPessoaPublicaModel;
import es.solbetra.model.SrhJornadaTrabPessoaPublicaModel;
import es.solbetra.model.SrhSindicatoModel;
import es.solbetra.model.esocial.SrhEsocialTabela1Model;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalExercicioModel;
import es.solbetra.model.pessoa.publica.estagiario.SrhEstagiarioModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpSimNaoType;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless: it has only static methods and no fields, so calls share nothing.
 */
public class EstagiarioModelViewAdapter {


	/**
	 * A few values are fixed whatever the view holds: tipo is ESTAGIARIO, temFgts is SIM and the
	 * eSocial regime trabalhista is cleared. Optional relations (carga horária, escala, categoria
	 * eSocial, instituição de ensino, sindicato, agente) are left unset when their id is null, so
	 * the new model keeps whatever it starts with.
	 */
	public static SrhEstagiarioModel instanciar(EstagiarioCadastroModelView estagiario) {


		SrhEstagiarioModel est = new SrhEstagiarioModel();
		est.setTipoPessoaPublica(TipoPessoaPublicaType.ESTAGIARIO);
		setPessoa(est, estagiario);
		est.setMatricula(estagiario.getMatricula());
		est.setIdPessoaPublica(estagiario.getIdPessoaPublica());
		est.setDtInicioEstagio(estagiario.getDtInicioEstagio());
		est.setVlBolsa(estagiario.getVlBolsa());


		if (estagiario.getIdCargaHoraria() != null) {
			SrhCargaHorariaModel ch = new SrhCargaHorariaModel();
			ch.setIdCargaHoraria(estagiario.getIdCargaHoraria());
			est.setCargaHoraria(ch);
		} 
		
		setAgenteIntegrador(est, estagiario);
		
		est.setTpCargoTce(estagiario.getTpCargoTce());
		
		setLocal(est, estagiario);
		est.setJornadasTrabalho(getJornadaTrabalho(estagiario));
		
		est.setTpInvestidura(estagiario.getTpInvestidura());
		est.setGrupoPessoaPublicaModel(getGrupoPessoaPublicaModel(estagiario.getIdGrupoPessoaPublica()));
		
		est.setTpAtivoSiap(estagiario.getTpAtivoSiap());
		est.setTpVinculoSiap(estagiario.getTpVinculoSiap());
		est.setTpIngressoSiap(estagiario.getTpIngressoSiap());
		// The flag is converted through TreatNull.getBoolean rather than copied raw, unlike the
		// pensionista adapter, which copies it directly.
		est.setPrevidenciaComplementar(TreatNull.getBoolean(estagiario.getPrevidenciaComplementar()));
		
		est.setCategoriaProfissionalSiope(estagiario.getCategoriaProfissionalSiope());

		if (estagiario.getIdEscalaTrabalho() != null) {
			SrhEscalaTrabalhoModel escala = new SrhEscalaTrabalhoModel();
			escala.setIdEscalaTrabalho(estagiario.getIdEscalaTrabalho());
			est.setEscalaTrabalho(escala);
		}

		est.setAnotacao(estagiario.getAnotacao());
		
		est.setDtTerminoContrato(estagiario.getDtTerminoContrato());
		est.setDescricaoEscolaridade(estagiario.getDescricaoEscolaridade());
		est.setTpSegmentoAtuacaoSiope(estagiario.getTpSegmentoAtuacaoSiope());
		est.setEhProfessorHabilitadoNivelMedioOuSuperior(estagiario.getEhProfessorHabilitadoNivelMedioOuSuperior());
		est.setEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado(estagiario.getEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado());
		est.setEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim(estagiario.getEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim());
		est.setEhProfissionalComNotorioSaber(estagiario.getEhProfissionalComNotorioSaber());
		est.setEhProfissionalGraduadosComPedagogica(estagiario.getEhProfissionalGraduadosComPedagogica());
		est.setEhPrestacaoServicosPsicologia(estagiario.getEhPrestacaoServicosPsicologia());
		est.setEhPrestacaoServicoSocial(estagiario.getEhPrestacaoServicoSocial());
		
		if (estagiario.getIdEsocialCategoriaTrabalhadorTabela1() != null) {
			SrhEsocialTabela1Model esocialTabela1Model = new SrhEsocialTabela1Model();
			esocialTabela1Model.setIdEsocialTbl1(estagiario.getIdEsocialCategoriaTrabalhadorTabela1());
			est.setCategoriaTrabalhadorTabela1(esocialTabela1Model);
		}
		
		// This field is cleared on purpose rather than copied from the view, so this adapter never
		// carries a regime trabalhista for an estagiário.
		est.setTpEsocialRegimeTrabalhista(null);
		est.setTpEsocialContratoTrabalho(estagiario.getTpEsocialContratoTrabalho());
		est.setTpEsocialNaturezaEstagio(estagiario.getTpEsocialNaturezaEstagio());
		est.setTpEsocialNivelEstagio(estagiario.getTpEsocialNivelEstagio());
		
		if (estagiario.getCodPessoaJuridicaInstEnsino() != null) {
			SrhPessoaJuridicaModel pessoaJuridicaInstEnsino = new SrhPessoaJuridicaModel();
			pessoaJuridicaInstEnsino.setCodPessoa(estagiario.getCodPessoaJuridicaInstEnsino());
			est.setPessoaJuridicaInstEnsino(pessoaJuridicaInstEnsino);
		}
		
		// Unlike the other optional relations, a null occupation id calls the setter with null
		// explicitly instead of leaving it uncalled.
		if (estagiario.getIdOcupacao() != null) {
			CboOcupacaoModel ocup = new CboOcupacaoModel();
			ocup.setIdOcupacao(estagiario.getIdOcupacao());
			est.setOcupacao(ocup);
		} else {
			est.setOcupacao(null);
		}
		
		est.setEhSiopeOutrosLdb(estagiario.getEhSiopeOutrosLdb());
		est.setEhSiopeOutrosLeiTrezeNoveTres(estagiario.getEhSiopeOutrosLeiTrezeNoveTres());
		
		if(estagiario.getIdSindicato() != null) {
			SrhSindicatoModel sindicato = new SrhSindicatoModel();
			sindicato.setIdSindicato(estagiario.getIdSindicato());
			est.setSindicato(sindicato);	
		}
		
		//ESOCIAL
		est.setMatriculaEsocial(estagiario.getMatriculaEsocial());
		est.setTipoCalculoImpostoRenda(estagiario.getTipoCalculoImpostoRenda());

		est.setTemFgts(TpSimNaoType.SIM);

		return est;
	}

	/**
	 * A null id returns null, and instanciar passes that result on, so the group is set to null
	 * rather than left untouched.
	 */
	private static SrhGrupoPessoaPublicaModel getGrupoPessoaPublicaModel(Integer idGrupoPessoaPublica) {
		if(idGrupoPessoaPublica != null) {
			SrhGrupoPessoaPublicaModel grp = new SrhGrupoPessoaPublicaModel();
			grp.setIdGrupoPessoaPublica(idGrupoPessoaPublica);
			return grp;
		}
		return null;
	}

	/**
	 * Returns the view's own list reference, not a copy, so a later change to either list shows in
	 * both. A null list yields null.
	 */
	private static List<SrhJornadaTrabPessoaPublicaModel> getJornadaTrabalho(EstagiarioCadastroModelView estagiario) {

		if(estagiario.getJornadasTrabalho() != null)
			return estagiario.getJornadasTrabalho();
		else
			return null;

	}

	/**
	 * Does nothing unless the view reports that a local was informed, and in that case
	 * localExercicio and locaisExercicios keep their initial state. Otherwise the same
	 * Scp55LocalExercicioModel becomes the current local and is wrapped in a link object that
	 * points back to est. locaisExercicios is then replaced by a new list that holds only that
	 * link, discarding any earlier entries.
	 */
	private static void setLocal(SrhEstagiarioModel est, EstagiarioCadastroModelView estagiario) {
		
		if(!estagiario.isInformadoLocalExercicio()) {
			return;
		}

		Scp55LocalExercicioModel local = new Scp55LocalExercicioModel();
		local.setIdLocalExercicio(estagiario.getIdLocalExercicio());
		
		SrhPessoaPublicaLocalExercicioModel ppLocal = new SrhPessoaPublicaLocalExercicioModel();
		ppLocal.setPessoaPublica(est);
		ppLocal.setLocalExercicio(local);
		
		est.setLocalExercicio(local);
		
		est.setLocaisExercicios(new ArrayList<>());
		est.getLocaisExercicios().add(ppLocal);
	}

	private static void setAgenteIntegrador(SrhEstagiarioModel est, EstagiarioCadastroModelView estagiario) {
		if(estagiario.getIdAgenteIntegracao() != null) {
			SrhAgenteIntegracaoModel age = new SrhAgenteIntegracaoModel();
			age.setIdAgenteIntegracao(estagiario.getIdAgenteIntegracao());
			est.setAgenteIntegrador(age);
		}

	}
	/**
	 * Only the person code is copied. Unlike the pensionista adapter, no name is set.
	 */
	private static void setPessoa(SrhEstagiarioModel est, EstagiarioCadastroModelView estagiario) {
		SrhPessoaFisicaModel spf = new SrhPessoaFisicaModel();
		spf.setCodPessoa(estagiario.getCodPessoa());
		est.setPessoaFisica(spf);
	}
}
