package es.solbetra.business.autonomorpa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import es.brucutu.front.mensagem.Mensagem;
import es.common.business.security.AuxSessionModel;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.cadastro.autonomorpa.AutonomoRpaView;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.google.gson.GsonBuilder;

class AutonomoRpaBOTest {

	private static AutonomoRpaView view(String json) {
		return new GsonBuilder().setDateFormat("yyyy-MM-dd").create().fromJson(json, AutonomoRpaView.class);
	}

	private static List<String> textos(AutonomoRpaView view) {
		return view.getEsMensagens().getMensagens().stream().map(Mensagem::getMensagem).collect(Collectors.toList());
	}

	@Test
	void recusaSemAutonomoDataEServico() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		AutonomoRpaView view = new AutonomoRpaBO(sessao).gravar(view("{}"));
		assertEquals(List.of("O campo Autônomo deve ser informado.", "O campo Data do lançamento deve ser informado.", "O campo Serviço deve ser informado."), textos(view));
	}
}
