/*
 * Tests the controller that links an exercise location to a SIOPE location code and description.
 * The first test saves a link, lists it with the location's name joined in, and refuses a second
 * link for the same location as well as an empty form. It then reloads the link by id through a
 * fresh Conexao and controller and deletes it. The second test creates the same location in the
 * previous year and checks the year-to-year copy: an empty origin is refused, a filled one is
 * copied to the current year's location, and equal years are refused.
 */
package es.solbetra.controlador.exportacao.siope.configuracao.local;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.exportacao.ExportacaoDeTeste;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ConfiguracaoLocalSiopeControladorTest {

	@Test
	void gravaListaRecusaODuplicadoEExclui() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		try (Conexao conexao = new Conexao(sessao)) {
			ConfiguracaoLocalSiopeControlador controlador = new ConfiguracaoLocalSiopeControlador(new DaoBase(conexao, sessao));
			// Saving a new link reports the "alterado" (changed) message even though it is an
			// insert.
			assertEquals(List.of("Registro alterado com sucesso."), ExportacaoDeTeste.textos(controlador.gravar(edicao(folha.idLocalExercicio, "4101", "Escola Municipal"))
					.getEsMensagens()));
			ConfiguracaoLocalSiopeModelView gravado = controlador.listar(null).getLocais().get(0);
			assertEquals(List.of(folha.idLocalExercicio, "Secretaria de Administração", "4101", "Escola Municipal"), List.of(gravado.getIdLocalExercicio(),
					gravado.getNomeLocalExercicio(), gravado.getCodigoLocalSiope(), gravado.getDescricaoLocalSiope()));

			// Uniqueness is per exercise location, not per code: a different code, 4102, is still
			// refused for the same location.
			assertEquals(List.of("Já existe um vínculo para este Local Exercício"),
					ExportacaoDeTeste.textos(controlador.gravar(edicao(folha.idLocalExercicio, "4102", "Outra")).getEsMensagens()));
			// A null location, a null code and a blank description each count as missing, giving
			// three messages in field order.
			assertEquals(List.of("O campo Local Exercício deve ser informado.", "O campo Local de Exercício SIOPE deve ser informado.", "O campo Descrição deve ser informado."),
					ExportacaoDeTeste.textos(controlador.gravar(edicao(null, null, " ")).getEsMensagens()));
		}
		// outra requisição da tela
		try (Conexao conexao = new Conexao(sessao)) {
			// A new Conexao and controller stand in for a separate request, so nothing from the
			// first block can be reused except what was stored.
			ConfiguracaoLocalSiopeControlador controlador = new ConfiguracaoLocalSiopeControlador(new DaoBase(conexao, sessao));
			ConfiguracaoLocalSiopeModelView gravado = controlador.listar(null).getLocais().get(0);
			ConfiguracaoLocalSiopeEdicao edicao = new ConfiguracaoLocalSiopeEdicao();
			edicao.setIdConfiguracaoLocalSiope(gravado.getIdConfiguracaoLocalSiope());
			// editar fills the code, the description and the location name from the stored record
			// when given only the configuration id.
			edicao = controlador.editar(edicao);
			assertEquals(List.of("4101", "Escola Municipal", "Secretaria de Administração"), List.of(edicao.getCodigoLocalSiope(), edicao.getDescricaoLocalSiope(),
					edicao.getNomeLocalExercicio()));
			assertEquals(List.of("Registro excluído com sucesso."), ExportacaoDeTeste.textos(controlador.excluir(edicao).getEsMensagens()));
			// After deletion, listing returns no locations at all, so no other link exists for the
			// entity.
			assertTrue(controlador.listar(null).getLocais().isEmpty());
		}
	}

	@Test
	void copiaOsVinculosDoExercicioAnteriorParaOMesmoLocal() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		Integer ano = folha.competencia.getNrAnoCompetencia();
		Integer idLocalAnterior;
		try (Conexao conexao = new Conexao(sessao)) {
			// The previous-year location is created in its own committed transaction so the
			// controller's later Conexao can see it.
			conexao.beginTransaction();
			Scp55LocalExercicioModel atual = conexao.buscar(Scp55LocalExercicioModel.class, folha.idLocalExercicio);
			// The previous-year location wraps the same underlying local as the current one, which
			// is what lets the copy pair them.
			idLocalAnterior = DadosDeTeste.localExercicio(conexao, sessao, ano - 1, atual.getLocal()).getIdLocalExercicio();
			conexao.commitTransaction();
		}
		try (Conexao conexao = new Conexao(sessao)) {
			ConfiguracaoLocalSiopeControlador controlador = new ConfiguracaoLocalSiopeControlador(new DaoBase(conexao, sessao));
			ConfiguracaoLocalSiopeCopiaPorExercicioFormulario copia = controlador.carregarTelaCopiarPorExercicio(null);
			// The copy screen defaults the origin to the previous year and the destination to the
			// current one.
			assertEquals(List.of(ano - 1, ano), List.of(copia.getNrAnoExercicioOrigem(), copia.getNrAnoExercicioDestino()));
			// No link exists yet in the origin year, so the copy returns a message instead of
			// copying anything.
			assertEquals(List.of("Não existem registros para o Exercício de Origem"), ExportacaoDeTeste.textos(controlador.processarCopiaLocalSiopePorExercicio(copia)));

			controlador.gravar(edicao(idLocalAnterior, "4101", "Escola Municipal"));
			// A successful copy returns an empty message set and creates a link with code 4101 for
			// the current year's location.
			assertTrue(controlador.processarCopiaLocalSiopePorExercicio(copia).estaVazio());
			// The listing then holds both links, the copied current-year one first and the
			// origin-year one after it.
			assertEquals(List.of(folha.idLocalExercicio + " 4101", idLocalAnterior + " 4101"), controlador.listar(null).getLocais().stream()
					.map(local -> local.getIdLocalExercicio() + " " + local.getCodigoLocalSiope()).collect(Collectors.toList()));

			// Setting the destination to the origin year, ano - 1, makes the two years equal,
			// which the copy refuses before touching any data.
			copia.setNrAnoExercicioDestino(ano - 1);
			assertEquals(List.of("Exercicio de Origem e Destinão não podem ser iguais."), ExportacaoDeTeste.textos(controlador.processarCopiaLocalSiopePorExercicio(copia)));
		}
	}

	/**
	 * Builds an edit form for gravar; null arguments leave fields unset, as the validation case
	 * needs.
	 */
	private static ConfiguracaoLocalSiopeEdicao edicao(Integer idLocalExercicio, String codigo, String descricao) {
		ConfiguracaoLocalSiopeEdicao edicao = new ConfiguracaoLocalSiopeEdicao();
		edicao.setIdLocalExercicio(idLocalExercicio);
		edicao.setCodigoLocalSiope(codigo);
		edicao.setDescricaoLocalSiope(descricao);
		return edicao;
	}
}
