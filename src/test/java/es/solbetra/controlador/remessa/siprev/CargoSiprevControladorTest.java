/*
 * Runs CargoSiprevControlador against a fresh test session. The first test covers validation,
 * insert, paged and filtered listing, lookup, edit loading and delete. The second test converts
 * the entity's own cargos into SIPREV cargos and checks that they cannot be offered again. Forms
 * are built from JSON strings through Gson, so only the fields named in each string are set.
 */
package es.solbetra.controlador.remessa.siprev;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.front.mensagem.Mensagem;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.remessa.siprev.modelview.CargoSiprevModelView;
import es.solbetra.model.SrhCargoSiprevModel;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

class CargoSiprevControladorTest {

	/**
	 * Dates in the JSON strings below use this pattern. Gson's fromJson accepts the unquoted keys
	 * and single quotes they are written with.
	 */
	private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();

	@Test
	void gravaListaEditaEExcluiOCargoSiprev() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		CargoSiprevControlador controlador = new CargoSiprevControlador(sessao);

		// With only the name filled in, the controller is expected to answer with 21
		// required-field messages. Two are matched by text, including the double space inside the
		// remuneration ementa message.
		CargoSiprevFormulario vazio = controlador.inserirAlterar(GSON.fromJson("{cargoSiprevModelView:{nmCargo:'Professor'}}", CargoSiprevFormulario.class));
		List<String> erros = vazio.getEsMensagens().getMensagens().stream().map(Mensagem::getMensagem).collect(Collectors.toList());
		assertEquals(21, erros.size(), erros.toString());
		assertTrue(erros.contains("O campo Número cargo deve ser informado.") && erros.contains("O campo Ato Remuneração - Ementa  deve ser informado."), erros.toString());

		// Sending every required field, including both acts' dates and ementas, turns the same
		// call into a success.
		CargoSiprevFormulario gravado = controlador.inserirAlterar(GSON.fromJson("{cargoSiprevModelView:{nmCargo:'Professor', nrCargo:'205', tpCargo:1,"
				+ " tpContagemEspecial:2, tpCargoAcumulacao:1, nomeCarreira:'Magistério', dtCriacaoCarreira:'2010-02-01', codOrigemCarreira:'M1', tipoAtoCriacao:1,"
				+ " numeroAtoCriacao:'12', anoAtoCriacao:2010, dtPublicacaoAtoCriacao:'2010-01-15', dtInicioVigenciaAtoCriacao:'2010-02-01', resumoEmentaAtoCriacao:'Cria',"
				+ " ementaAtoCriacao:'Cria o cargo', tipoAtoRemuneracao:1, numeroAtoRemuneracao:'13', anoAtoRemuneracao:2010, dtPublicacaAtoRemuneracao:'2010-01-15',"
				+ " dtInicioVigenciaAtoRemuneracao:'2010-02-01', resumoEmentaAtoRemuneracao:'Fixa', ementaAtoRemuneracao:'Fixa a remuneração'}}", CargoSiprevFormulario.class));
		assertTrue(gravado.getEsMensagens().contemSucesso(), gravado.getEsMensagens().toString());

		// The first page of ten rows shows the single saved cargo as number and name.
		List<CargoSiprevModelView> pagina = controlador.carregarTela(null, 1, 10).getPaginacaoCargoSiprev().getRegistros();
		assertEquals(List.of("205 Professor"), pagina.stream().map(c -> c.getNrCargo() + " " + c.getNmCargo()).collect(Collectors.toList()));
		// The filter "profes" must still find "Professor", so listar matches part of the name and
		// ignores case.
		assertEquals(1, controlador.listar(GSON.fromJson("{nmCargo:'profes'}", CargoSiprevModelView.class)).size());
		// The cargo number "205" is passed in the nmCargo field, and the lookup must return the
		// same id that the page shows.
		Integer id = controlador.buscarCargoSiprev(GSON.fromJson("{nmCargo:'205'}", CargoSiprevModelView.class)).getIdCargoSiprev();
		assertEquals(pagina.get(0).getIdCargoSiprev(), id);

		// Only the id is sent. The checks on career name and remuneration ementa prove that the
		// other fields are reloaded from storage.
		CargoSiprevFormulario edicao = controlador.carregarNovoEditar(GSON.fromJson("{cargoSiprevModelView:{idCargoSiprev:" + id + "}}", CargoSiprevFormulario.class));
		assertEquals("Magistério", edicao.getCargoSiprevModelView().getNomeCarreira());
		assertEquals("Fixa a remuneração", edicao.getCargoSiprevModelView().getEmentaAtoRemuneracao());

		assertTrue(controlador.excluir(edicao).getEsMensagens().contemSucesso());
		// After excluir, buscar is expected to return null for that id.
		try (Conexao conexao = new Conexao(sessao)) {
			assertEquals(null, conexao.buscar(SrhCargoSiprevModel.class, id));
		}
	}

	@Test
	void converteOsCargosDaEntidadeDeOrigemUmaVezSo() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.folhaBasica(sessao);
		CargoSiprevControlador controlador = new CargoSiprevControlador(sessao);
		assertTrue(controlador.carregarImportar(null).getListaEntidadeOrigem().stream().anyMatch(o -> o.getValor().equals(String.valueOf(sessao.getCodEntidade()))));

		CargoSiprevFormulario importar = GSON.fromJson("{codEntidadeOrigem:" + sessao.getCodEntidade() + "}", CargoSiprevFormulario.class);
		List<CargoSiprevModelView> aImportar = controlador.carregarCargosParaImportar(importar).getListaCargoModelView();
		assertEquals(List.of("101 Agente Administrativo"), aImportar.stream().map(c -> c.getNrCargo() + " " + c.getNmCargo()).collect(Collectors.toList()));

		// After conversion, the SIPREV list has one cargo recording its origin entity. Loading
		// importable cargos again returns nothing, so the same cargo is not converted twice.
		controlador.converterCargosParaRegistroSiprev(importar);
		List<CargoSiprevModelView> convertidos = controlador.carregarTela(null, 1, 10).getPaginacaoCargoSiprev().getRegistros();
		assertEquals(1, convertidos.size());
		assertEquals(sessao.getCodEntidade(), convertidos.get(0).getCodEntidadeOrigem());
		assertEquals(List.of(), controlador.carregarCargosParaImportar(importar).getListaCargoModelView());
	}
}
