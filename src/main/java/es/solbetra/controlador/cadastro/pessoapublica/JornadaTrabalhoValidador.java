/*
 * Validates the working-day rows of the screen in order and collects every problem rather than
 * stopping at the first one. A set of days already seen detects repeats, and a row counter labels
 * each message with its position on the screen.
 */
package es.solbetra.controlador.cadastro.pessoapublica;

import es.base.TpActionType;
import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.SrhJornadaTrabPessoaPublicaModel;
import es.solbetra.types.TpDiaSemanaType;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Each working-day row kept on the screen needs a day of the week and a working schedule, and a
 * day may appear only once.
 */
public class JornadaTrabalhoValidador {

	public EsMensagens validar(List<SrhJornadaTrabPessoaPublicaModel> jornadas) {
		EsMensagens esMensagens = new EsMensagens();
		if (jornadas == null) {
			return esMensagens;
		}

		Set<TpDiaSemanaType> dias = new HashSet<>();
		// The counter advances before the delete check, so deleted rows still count. Messages
		// therefore cite the row's position as shown.
		int linha = 0;
		for (SrhJornadaTrabPessoaPublicaModel jornada : jornadas) {
			linha++;
			if (TpActionType.DELETE.equals(jornada.getTpAction())) {
				continue;
			}
			// NAO_ENUMERADO is treated like an empty day. Such rows never enter the set, so they
			// cannot trigger the repeat message.
			if (jornada.getTpDiaSemana() == null || TpDiaSemanaType.NAO_ENUMERADO.equals(jornada.getTpDiaSemana())) {
				esMensagens.adicionarNovoErroNaoNulo("Jornada de Trabalho > Linha " + linha + " > Dia da Semana");
			} else if (!dias.add(jornada.getTpDiaSemana())) {
				// The first row with a day wins, and later ones are flagged. Example: Monday on
				// rows 1 and 3 reports only row 3.
				esMensagens.adicionarNovoErro("Jornada de Trabalho > Linha " + linha + " - Dia da semana informado mais de uma vez.");
			}
			// Both a missing schedule and a schedule without an id count as empty.
			if (jornada.getJornadaTrabalho() == null || jornada.getJornadaTrabalho().getIdJornadaTrabalho() == null) {
				esMensagens.adicionarNovoErroNaoNulo("Jornada de Trabalho > Linha " + linha + " > Jornada");
			}
		}
		return esMensagens;
	}
}
