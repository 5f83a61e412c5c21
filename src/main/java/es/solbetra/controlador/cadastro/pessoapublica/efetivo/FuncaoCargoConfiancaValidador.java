/*
 * Checks every row of the function/position-of-trust list of an efetivo form and returns all
 * problems found in one EsMensagens. Row messages are prefixed with the tab name and the screen
 * row number. Per-row checks run first, and rows left with a usable period are then compared
 * pairwise for overlap.
 */
package es.solbetra.controlador.cadastro.pessoapublica.efetivo;

import es.base.TpActionType;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.common.dao.DaoBase;
import es.solbetra.controlador.cadastro.util.CboValidador;
import es.solbetra.model.SrhCargoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The functions / positions of trust of a career servant (rows kept on the screen and not left
 * blank): a valid CBO, the description, the start, an end not before the start, a position (when
 * given) that exists, and periods that do not overlap.
 */
public class FuncaoCargoConfiancaValidador {

	private static final String ABA = "[Função/Cargo de Confiança] ";

	private DaoBase dao;

	public FuncaoCargoConfiancaValidador(DaoBase dao) {
		this.dao = dao;
	}

	public EsMensagens validar(EfetivoCadastroModelView efetivo) {
		EsMensagens esMensagens = new EsMensagens();
		// A null list means there is nothing to check and yields an empty EsMensagens.
		if (efetivo.getListPessoaPublicaFuncaoCbo() == null) {
			return esMensagens;
		}

		List<PessoaPublicaFuncaoCboModelView> comPeriodo = new ArrayList<>();
		int linha = 0;
		for (PessoaPublicaFuncaoCboModelView funcao : efetivo.getListPessoaPublicaFuncaoCbo()) {
			// The counter advances before the skip, so deleted and blank rows still count and the
			// number matches the on-screen position. For example, with row 1 deleted, the next row
			// is reported as Linha 2.
			linha++;
			if (TpActionType.DELETE.equals(funcao.getTpAction()) || funcao.ehLinhaEmBranco()) {
				continue;
			}
			String prefixo = ABA + "Linha " + linha + " > ";

			if (funcao.getIdOcupacao() == null) {
				esMensagens.adicionarNovoErroNaoNulo(prefixo + "CBO");
			} else {
				// CboValidador's messages are added as it returns them, without this row's prefix.
				esMensagens.adicionar(new CboValidador().validar(dao.getAuxSession(), funcao.getIdOcupacao()));
			}

			if (TreatNull.getString(funcao.getDescricaoFuncao()).trim().isEmpty()) {
				esMensagens.adicionarNovoErroNaoNulo(prefixo + "Descrição da Função");
			}

			// The position is optional; only an id that does not load from the database is an
			// error.
			if (funcao.getIdSrhCargo() != null && dao.find(SrhCargoModel.class, funcao.getIdSrhCargo()) == null) {
				esMensagens.adicionarNovoErroValorInvalido(prefixo + "Cargo");
			}

			// Only rows with a start date and an end not before it join the overlap check, so the
			// pairwise test never sees a null start.
			if (funcao.getDataInicio() == null) {
				esMensagens.adicionarNovoErroNaoNulo(prefixo + "Data Início");
			} else if (funcao.getDataFim() != null && TreatDate.ajustaHoraParaZeroHoras(funcao.getDataFim()).before(TreatDate.ajustaHoraParaZeroHoras(funcao.getDataInicio()))) {
				esMensagens.adicionarNovoErro(prefixo + "Data Fim não pode ser anterior à Data Início.");
			} else {
				comPeriodo.add(funcao);
			}
		}

		if (possuiPeriodosSobrepostos(comPeriodo)) {
			esMensagens.adicionarNovoErro(ABA + "Há períodos sobrepostos.");
		}
		return esMensagens;
	}

	/**
	 * Each pair is compared once, with dates cut to midnight and a null end treated as open-ended.
	 * Two periods overlap unless one ends strictly before the other begins. For example, a ending
	 * on day 10 and b starting on day 10 overlap, while b starting on day 11 does not.
	 */
	private boolean possuiPeriodosSobrepostos(List<PessoaPublicaFuncaoCboModelView> funcoes) {
		for (int i = 0; i < funcoes.size(); i++) {
			for (int j = i + 1; j < funcoes.size(); j++) {
				PessoaPublicaFuncaoCboModelView a = funcoes.get(i);
				PessoaPublicaFuncaoCboModelView b = funcoes.get(j);
				boolean aTerminaAntesDeB = a.getDataFim() != null && TreatDate.ajustaHoraParaZeroHoras(a.getDataFim()).before(TreatDate.ajustaHoraParaZeroHoras(b.getDataInicio()));
				boolean bTerminaAntesDeA = b.getDataFim() != null && TreatDate.ajustaHoraParaZeroHoras(b.getDataFim()).before(TreatDate.ajustaHoraParaZeroHoras(a.getDataInicio()));
				if (!aTerminaAntesDeB && !bTerminaAntesDeA) {
					return true;
				}
			}
		}
		return false;
	}
}
